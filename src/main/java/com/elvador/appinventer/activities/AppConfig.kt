package com.elvador.appinventer.activities

/** The two licence profiles that remote config's external_ps may name, and the one it named. */
object AppConfig {
    const val firstPS = "profile-one"
    const val secondPS = "profile-two"
    var PS: String? = null
}
