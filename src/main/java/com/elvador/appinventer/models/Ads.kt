/*
 * Holds the flags and ids that configure ads.
 */
package com.elvador.appinventer.models

data class Ads(
    val ad1: Boolean,
    val ad2: Boolean,
    val ad3: Boolean,
    val ad4: Boolean,
    val enabled: Boolean,
    val startId: String,
    val unityId: String
)
