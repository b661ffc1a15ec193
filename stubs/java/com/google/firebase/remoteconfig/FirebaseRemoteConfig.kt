// Stand-in for Firebase Remote Config: the config server can't be reached, so fetchAndActivate
// fails unless a test's own call to answer() gives it values and an "activated" answer.
package com.google.firebase.remoteconfig

import android.content.res.XmlResourceParser
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.ktx.Firebase

class FirebaseRemoteConfig {
    private val defaults = mutableMapOf<String, String>()
    private val active = mutableMapOf<String, String>()
    private var answer: Pair<Boolean, Map<String, String>>? = null
    var settings: FirebaseRemoteConfigSettings? = null

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> {
        this.settings = settings
        return Tasks.forResult<Void?>(null)
    }

    /** Reads a defaults map of entry/key/value elements. */
    fun setDefaultsAsync(resourceId: Int): Task<Void?> {
        val parser = Firebase.context.resources.getXml(resourceId)
        var key: String? = null
        var tag: String? = null
        while (parser.next() != XmlResourceParser.END_DOCUMENT) {
            when (parser.eventType) {
                XmlResourceParser.START_TAG -> {
                    tag = parser.name
                    if (tag == "value") defaults[key!!] = ""
                }
                XmlResourceParser.TEXT -> if (tag == "key") key = parser.text.trim() else if (tag == "value") defaults[key!!] = parser.text
                XmlResourceParser.END_TAG -> tag = null
            }
        }
        return Tasks.forResult<Void?>(null)
    }

    fun fetchAndActivate(): Task<Boolean> {
        val (activated, values) = answer ?: return Tasks.forException(FirebaseRemoteConfigException("The config server can't be reached"))
        active.putAll(values)
        return Tasks.forResult(activated)
    }

    fun getString(key: String): String = active[key] ?: defaults[key] ?: ""

    /** What the next fetch answers: only a test calls this. */
    fun answer(activated: Boolean, values: Map<String, String>) {
        answer = activated to values
    }

    /** Makes the next fetch fail again, as the unreachable server does: only a test calls this. */
    fun fail() {
        answer = null
        active.clear()
    }

    companion object {
        val instance = FirebaseRemoteConfig()
    }
}

class FirebaseRemoteConfigException(message: String) : Exception(message)

class FirebaseRemoteConfigSettings(val minimumFetchIntervalInSeconds: Long) {
    class Builder {
        var minimumFetchIntervalInSeconds = 43200L

        fun build() = FirebaseRemoteConfigSettings(minimumFetchIntervalInSeconds)
    }
}
