package com.elvador.appinventer

import hilt.components.HiltApplicationBase
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.ktx.messaging

class App : HiltApplicationBase() {

    var enabled = true

    var apiBaseUrl = "https://api-host.example/newapi/"

    var siteBaseUrl = "https://site-host.example/"

    /** The Twitch API host that the player asks for a channel's access token. */
    var twitchBaseUrl = "https://api.twitch.tv/"

    override fun onCreate() {
        super.onCreate()
        // Runs on every process start, and the topic name must match the one messages are sent to.
        val topic = "latestVersion"
        Firebase.messaging.subscribeToTopic(topic)
    }
}
