/*
 * Immutable holder of three strings and an Int type field.
 */
package com.elvador.appinventer.models

data class Slider(
    val img: String,
    val link: String,
    val slug: String,
    val type: Int
)
