/*
 * Immutable pair of name and link strings with generated equality.
 */
package com.elvador.appinventer.models

data class Red(
    val name: String,
    val link: String
)
