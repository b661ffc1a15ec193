package q

/** A state shared from one place; provider gives its value. */
class h0_2<T>(val provider: () -> T)
