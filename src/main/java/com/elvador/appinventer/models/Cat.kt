/*
 * Immutable data holder for an img string and a title string.
 */
package com.elvador.appinventer.models

data class Cat(
    val img: String,
    val title: String
)
