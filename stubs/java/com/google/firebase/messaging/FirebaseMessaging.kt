// Stand-in for Firebase Messaging: no push server can be reached; subscriptions are kept in memory.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseMessaging {
    val topics = mutableSetOf<String>()

    fun subscribeToTopic(topic: String): Task<Void?> {
        topics.add(topic)
        return Tasks.forResult<Void?>(null)
    }

    companion object {
        val instance = FirebaseMessaging()
    }
}
