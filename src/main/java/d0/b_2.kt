package d0

/** The marker a lazy value holds until its initializer has run. */
object b_2 {
    @JvmField
    val g: Any = Any()
}
