// Stand-in for Firebase's Kotlin entry object: Firebase can't be reached here. The services hang off
// it as extension properties (messaging, remoteConfig).
package com.google.firebase.ktx

import android.content.Context

object Firebase {
    /** The running application, as Firebase's own init provider would hand it over. */
    val context: Context
        get() = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context
}
