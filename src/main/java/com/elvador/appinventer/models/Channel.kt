/*
 * Immutable data holder of four strings; the generated equals compares all four.
 */
package com.elvador.appinventer.models

data class Channel(
    val cat: String,
    val img: String,
    val slug: String,
    val title: String
)
