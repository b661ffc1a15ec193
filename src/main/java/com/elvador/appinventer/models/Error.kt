/*
 * Immutable data holder of four display strings plus an image stored as an Int.
 */
package com.elvador.appinventer.models

data class Error(
    val title: String,
    val description: String,
    val image: Int,
    val btnATxt: String,
    val btnBTxt: String
)
