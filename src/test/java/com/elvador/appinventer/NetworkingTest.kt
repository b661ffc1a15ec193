/*
 * Calls the repositories held by the activity's view models from the test thread with runBlocking,
 * and checks how answers map to ApiResult. The cases are a decoded home payload, error code 0 with
 * no active network and 1 once the server is closed, and the channel lookup and token request
 * rules. The last test covers the settings the splash stores in the sip preferences, each kept
 * encoded and read back through decode.
 */
package com.elvador.appinventer

import android.content.Context
import android.net.ConnectivityManager
import com.elvador.appinventer.activities.MainActivity
import com.elvador.appinventer.activities.Splash
import com.elvador.appinventer.models.Home
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import f7.decode
import kotlinx.coroutines.runBlocking
import network.ApiResult
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.security.MessageDigest

/** The requests through the graph's real OkHttp and Retrofit stack, against the stub server. */
class NetworkingTest : AppTest() {
    private fun main(): MainActivity {
        app.storeAd(enabled = false)
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    @Test
    fun dataFieldIsUnwrappedAndDecoded() {
        // runBlocking waits for the suspend call on the test thread; three categories in Home.cats
        // show the payload was decoded into the model.
        val home = runBlocking { main().mainViewModel.repository.getHome() }
        assertEquals(3, ((home as ApiResult.Success<*>).data as Home).cats.size)
    }

    @Test
    fun offlineUnknownAndFailedRequests() {
        val repository = main().mainViewModel.repository
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network the code is 0; after the server closes and a connected Wi-Fi
        // network is reported, the failed request gives code 1.
        shadowOf(cm).setActiveNetworkInfo(null)
        val offline = runBlocking { repository.getHome() }
        assertEquals(0, (offline as ApiResult.Error).code)
        server.close()
        shadowOf(cm).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(
            android.net.NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED))
        assertEquals(1, (runBlocking { repository.getHome() } as ApiResult.Error).code)
    }

    @Test
    fun playerRepositoryRules() {
        FirebaseRemoteConfig.instance.fail()
        val activity = main()
        activity.openSlugInPlayer("sport-one")
        waitFor { activity.getCurrentChannelFragment()?.view != null }
        val repository = activity.getCurrentChannelFragment()!!.viewModel.repository
        // A "Not Found" body fails: the server error, code 2.
        assertEquals(2, (runBlocking { repository.getChannel("nope") } as ApiResult.Error).code)
        // A slug in different letter case still yields Success from getChannel.
        assertTrue(runBlocking { repository.getChannel("Sport-One") } is ApiResult.Success<*>)
        app.getSharedPreferences("sip", 0).edit().putString("hash", "secret").commit()
        val request = JSONObject(repository.buildTokenRequest().decode())
        // data is a number from 0 to 899 inclusive, and hash must be the lowercase hex MD5 of the
        // value stored under hash in the sip preferences.
        assertTrue(request.getString("data").toInt() in 0..899)
        assertEquals("token_data", request.getString("method_name"))
        val md5 = MessageDigest.getInstance("MD5").digest("secret".toByteArray()).joinToString("") { "%02x".format(it) }
        assertEquals(md5, request.getString("hash"))
        server.close()
        // With the server closed, getRed gives null rather than an Error.
        assertNull(runBlocking { repository.getRed(server.baseUrl() + "red") })
    }

    @Test
    fun appDataStoresAdsAndDonate() {
        FirebaseRemoteConfig.instance.fail()
        val splash = Robolectric.buildActivity(Splash::class.java).setup().get()
        val prefs = app.getSharedPreferences("sip", 0)
        // The test waits for donate, then decodes donate, ads and ad, the three encoded strings
        // the splash's request wrote.
        waitFor { prefs.getString("donate", null) != null }
        assertEquals("wallet-address-1234", JSONObject(prefs.getString("donate", null)!!.decode()).getString("btc"))
        assertTrue(JSONObject(prefs.getString("ads", null)!!.decode()).has("unityId"))
        assertTrue(JSONObject(prefs.getString("ad", null)!!.decode()).getBoolean("enabled"))
        assertTrue(splash.viewModel.appData.value is ApiResult.Success<*>)
    }
}
