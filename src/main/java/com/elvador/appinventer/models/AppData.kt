/*
 * Holds the app's remote configuration, with its ad settings nested as Ads.
 */
package com.elvador.appinventer.models

data class AppData(
    val ads: Ads,
    val btc: String,
    val des: String,
    val enabled: Boolean,
    val hash: String,
    val link: String,
    val message: String,
    val qr: String,
    val signature: String,
    val size: String,
    val telegram: String,
    val updateType: String,
    val version: Int,
    val webApi: String,
    val webLink: String
)
