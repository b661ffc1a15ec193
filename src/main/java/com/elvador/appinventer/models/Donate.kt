/*
 * Immutable holder of three strings, with equality generated from all of them.
 */
package com.elvador.appinventer.models

data class Donate(val btc: String, val des: String, val qr: String) {
}
