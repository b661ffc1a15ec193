/*
 * Loads player data over the network: a channel's details, a JSON list of Red items, and the token
 * text a channel needs. getChannel builds its URL from the config pair that Base64Utils supplies,
 * getRed parses raw text with Gson, and getToken dispatches on the channel's type, using
 * buildTokenRequest for type 1. A failure becomes an ApiResult error for channels and null for the
 * other two calls. buildTokenRequest reads the stored hash from preferences on every call.
 */
package app.networking

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.util.Log

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.elvador.appinventer.models.ChannelItem
import com.elvador.appinventer.models.Red

import f7.Base64Utils

import org.json.JSONObject

import app.api.ApiClient
import app.api.DefaultClient as DefaultApiClient
import network.ApiResult

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Random

class RepositoryPlayer(
    private val client: ApiClient,
    private val defaultClient: DefaultApiClient,
    private val application: Application,
    private val gson: Gson,
    private val preferences: SharedPreferences
) {
    /** The application, for the Volley queue of the Twitch token request. */
    val context: Context
        get() = application


    // Type token used to deserialize a JSON array into a list of Red
    private class RedListType : TypeToken<List<Red>>()

    suspend fun getChannel(slug: String): ApiResult<ChannelItem> = try {
        // first: whether to use the PHP endpoint, second: base URL
        val config = Base64Utils.getUrlConfig(application)

        /**
         * The pair's first value chooses the URL form; with slug "News" the PHP form ends in
         * get_channel.php?slug=News&token= while the other form ends in channels/news.json.
         */
        val channelUrl = if (config.first) {
            config.second + "get_channel.php?slug=$slug&token="
        } else {
            config.second + "channels/" + slug.lowercase() + ".json"
        }

        val response = client.fetchChannel(channelUrl)

        ApiResult.Success(response)

    } catch (error: Exception) {
        // Logged, then turned by Base64Utils.error into the failure result the caller receives
        // instead of an exception.
        error.printStackTrace()
        Base64Utils.error(error)
    }

    /**
     * Any failure, whether in the fetch or in the Gson parse, yields null, so callers cannot tell
     * a network error from bad JSON.
     */
    suspend fun getRed(url: String): List<Red>? = try {
        val json = defaultClient.getRaw(url)

        gson.fromJson(
            json,
            RedListType().type
        )
    } catch (error: Exception) {
        null
    }

    // Builds the encoded token request: a random value, the MD5 of the stored hash and the method name
    fun buildTokenRequest(): String {
        val json = JSONObject()

        // nextInt(900) gives a value from 0 to 899, stored as a string.
        json.put(
            "data",
            Random().nextInt(900).toString()
        )

        // When no hash has been stored, the call falls back to a fixed non-null default, which the
        // !! relies on.
        val secret = preferences.getString(
            "hash",
            "HASH_SECRET_PLACEHOLDER"
        )!!

        val md5 = try {
            val digest = MessageDigest.getInstance("MD5")

            digest.update(secret.toByteArray())

            val bytes = digest.digest()

            val result = StringBuilder()

            // %02x writes each byte as two lowercase hex digits, negative bytes included, so the
            // 16-byte MD5 digest becomes 32 characters.
            for (item in bytes) {
                result.append(
                    String.format(
                        "%02x",
                        item
                    )
                )
            }

            result.toString()

        } catch (error: NoSuchAlgorithmException) {
            error.printStackTrace()
            null
        }

        // A null md5 from the catch above makes JSONObject.put drop the hash key rather than store
        // a value.
        json.put(
            "hash",
            md5
        )

        json.put(
            "method_name",
            "token_data"
        )

        return Base64Utils.encode(json.toString())
    }

    suspend fun getToken(item: ChannelItem): String? = try {
        Log.d("sheda", "getToken: " + item.url1)

        // Type 1 posts the encoded token request, type 2 posts a form whose headers and fields
        // come from the item's header and body strings, and any other type is a plain GET for
        // text.
        when (item.type) {
            1 -> defaultClient.postToken(
                item.url1,
                buildTokenRequest()
            )

            2 -> defaultClient.postForm(
                item.url1,
                Base64Utils.toMap(
                    Base64Utils.toJson(item.header)
                ),
                Base64Utils.toMap(
                    Base64Utils.toJson(item.body)
                )
            )

            else -> defaultClient.getText(item.url1)
        }
    } catch (error: Exception) {
        // Any failure yields null, so the caller sees no token.
        error.printStackTrace()
        null
    }
}
