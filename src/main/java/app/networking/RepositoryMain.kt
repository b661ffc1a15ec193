package app.networking

import android.app.Application
import android.content.Context
import app.api.ApiClient
import com.elvador.appinventer.models.Channel
import com.elvador.appinventer.models.Highlight
import com.elvador.appinventer.models.Home
import f7.Base64Utils
import network.ApiResult
import java.net.URLEncoder

/**
 * The main screen's data: home, a category's channels, highlights and search, each as a result.
 */
class RepositoryMain(private val client: ApiClient, val application: Application) {
    val context: Context
        get() = application

    suspend fun getHome(): ApiResult<Home> = request { client.fetchHome(it("home.php")) }

    suspend fun getCategory(cat: String): ApiResult<List<Channel>> =
        request { client.fetchChannels(it("category.php") + "?cat=" + URLEncoder.encode(cat, "UTF-8")) }

    suspend fun getHighlights(): ApiResult<List<Highlight>> = request { client.fetchHighlights(it("highlights.php")) }

    suspend fun search(query: String): ApiResult<List<Channel>> =
        request { client.fetchChannels(it("search.php") + "?q=" + URLEncoder.encode(query, "UTF-8")) }

    /** Runs a call with the URL builder of the current config; failures become error results. */
    private suspend fun <T> request(call: suspend ((String) -> String) -> T): ApiResult<T> = try {
        val config = Base64Utils.getUrlConfig(application)
        ApiResult.Success(call { name -> Base64Utils.buildUrl(name, config) })
    } catch (error: Exception) {
        error.printStackTrace()
        Base64Utils.error(error)
    }
}
