// Stand-in for Firebase's push message: its data payload.
package com.google.firebase.messaging

class RemoteMessage(val data: Map<String, String>)
