package y5

/** A listener that is handed a value through k; ResetAction hands it null. */
interface d {
    fun k(value: Any?)
}
