package com.elvador.appinventer

import f7.Base64Utils

/** Stores a custom ad the way saveAd does, for the AdManager of the next activity. */
fun App.storeAd(enabled: Boolean, ad1: Boolean = false, ad2: Boolean = false) {
    val json = """{"ad1":$ad1,"ad2":$ad2,"banner":"${apiBaseUrl}img/banner.png","enabled":$enabled,"linkB":"${apiBaseUrl}banner-link",""" +
        """"linkN":"${apiBaseUrl}native-link","nat":"${apiBaseUrl}img/native.png","time":2500,"url":"${apiBaseUrl}ad-link","video":"${apiBaseUrl}streams/ad.mp4"}"""
    getSharedPreferences("sip", 0).edit().putString("ad", Base64Utils.encode(json)).commit()
}

/** Stores the ad switches the way the app data request does. */
fun App.storeAds(enabled: Boolean, ad2: Boolean = false, ad4: Boolean = false) {
    val json = """{"ad1":false,"ad2":$ad2,"ad3":false,"ad4":$ad4,"enabled":$enabled,"startId":"s","unityId":"u"}"""
    getSharedPreferences("sip", 0).edit().putString("ads", Base64Utils.encode(json)).commit()
}
