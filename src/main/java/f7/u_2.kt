package f7

/**
 * Decodes the API's "data" field, sent Base64-encoded.
 */
object u_2 {
    @JvmStatic
    fun l(data: String): String = data.decode()
}
