/*
 * Fetches start-up data and caches parts of it in SharedPreferences, each stored value being Gson
 * JSON passed through Base64Utils.encode. getAppData returns the full response as an ApiResult,
 * while saveAd only stores the ad and reports nothing.
 */
package app.networking

import android.app.Application
import android.content.SharedPreferences

import com.google.gson.Gson
import com.elvador.appinventer.App
import com.elvador.appinventer.models.AdCustom
import com.elvador.appinventer.models.AppData
import com.elvador.appinventer.models.Donate

import f7.Base64Utils

import app.api.ApiClient
import network.ApiResult

class RepositorySplash(
    private val client: ApiClient,
    private val application: Application,
    private val preferences: SharedPreferences,
    private val gson: Gson
) {

    suspend fun getAppData(): ApiResult<AppData> = try {
        val config = Base64Utils.getUrlConfig(application)

        val appUrl = Base64Utils.buildUrl(
            "app.php",
            config
        )

        val response = client.fetchAppData(appUrl)

        // The ads list and a Donate built from btc, des and qr are saved under "ads" and "donate"
        // before the result is returned.
        val editor = preferences.edit()

        editor.putString(
            "ads",
            Base64Utils.encode(
                gson.toJson(response.ads)
            )
        )

        editor.putString(
            "donate",
            Base64Utils.encode(
                gson.toJson(
                    Donate(
                        response.btc,
                        response.des,
                        response.qr
                    )
                )
            )
        )

        // apply writes asynchronously, so Success can be returned before the values reach disk.
        editor.apply()

        ApiResult.Success(response)

    } catch (error: Exception) {
        error.printStackTrace()
        Base64Utils.error(error)
    }

    suspend fun saveAd() {
        try {
            // The cast requires the Application to be App; a failed cast, fetch or save is
            // swallowed, leaving any earlier "ad" value in place.
            val ad: AdCustom = client.fetchAd(
                (application as App).siteBaseUrl + "ad.json"
            )

            try {
                preferences.edit()
                    .putString(
                        "ad",
                        Base64Utils.encode(gson.toJson(ad))
                    )
                    .apply()
            } catch (error: Exception) {
            }

        } catch (error: Exception) {
        }
    }
}
