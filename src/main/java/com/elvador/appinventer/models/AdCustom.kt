/*
 * Holds the settings of a custom ad, as plain values.
 */
package com.elvador.appinventer.models

data class AdCustom(
    val ad1: Boolean,
    val ad2: Boolean,
    val banner: String,
    val enabled: Boolean,
    val linkB: String,
    val linkN: String,
    val nat: String,
    val time: Int,
    val url: String,
    val video: String
)
