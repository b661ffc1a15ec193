package f7

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Base64
import app.ads.AdLoadException
import app.network.NoInternetException
import com.elvador.appinventer.App
import com.elvador.appinventer.activities.MainActivity
import dagger.hilt.android.internal.managers.FragmentComponentManager
import network.ApiResult
import org.json.JSONObject
import java.io.IOException

/**
 * The app's helpers for its server: URLs, the Base64 text it stores and receives, errors as results,
 * and opening links and channels.
 */
object Base64Utils {
    /** The PHP flag and the API base URL, both from App. */
    fun getUrlConfig(application: Application): Pair<Boolean, String> {
        val app = application as App
        return app.enabled to app.apiBaseUrl
    }

    /** A PHP endpoint, or its .json file when the server serves files. */
    fun buildUrl(name: String, config: Pair<Boolean, String>): String =
        config.second + if (config.first) name else name.replace(".php", ".json")

    fun encode(text: String): String =
        Base64.encodeToString(text.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)

    /** No connection gives ErrorView code 0, other I/O 1, and an answer that can't be used 2. */
    fun error(error: Exception): ApiResult.Error = ApiResult.Error(
        when (error) {
            is NoInternetException -> 0
            is AdLoadException -> 2
            is IOException -> 1
            else -> 2
        },
        error.message ?: error.toString(),
    )

    fun toJson(text: String): JSONObject = JSONObject(text)

    fun toMap(json: JSONObject): Map<String, String> =
        json.keys().asSequence().associateWith { json.getString(it) }

    @JvmStatic
    fun openUrl(context: Context, url: String, newTask: Boolean) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        if (newTask) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    fun openLink(activity: Activity, link: String, newTask: Boolean) = openUrl(activity, link, newTask)

    /** Opens the app's website. */
    @JvmStatic
    fun open(activity: Activity) = openUrl(activity, (activity.application as App).siteBaseUrl, false)

    /** Plays a channel in the main screen's player. */
    fun openChannel(context: Context, slug: String) {
        // A fragment's context may be Hilt's wrapper around the activity.
        (FragmentComponentManager.findActivity(context) as MainActivity).openSlugInPlayer(slug)
    }
}

/** The text of the app's own Base64 (the counterpart of Base64Utils.encode). */
fun String.decode(): String = String(Base64.decode(this, Base64.NO_WRAP), Charsets.UTF_8)
