/*
 * Declares Retrofit suspend GET calls that each take their full URL through @Url and decode the
 * JSON body into one model or a list of them. RepositoryMain builds those URLs with
 * Base64Utils.buildUrl and turns any thrown failure into an error result.
 */
package app.api

import com.elvador.appinventer.models.AdCustom
import com.elvador.appinventer.models.AppData
import com.elvador.appinventer.models.Channel
import com.elvador.appinventer.models.ChannelItem
import com.elvador.appinventer.models.Highlight
import com.elvador.appinventer.models.Home
import retrofit2.http.GET
import retrofit2.http.Url

/**
 * The API's JSON calls; each takes its whole URL, built by Base64Utils.
 */
interface ApiClient {
    @GET
    suspend fun fetchAppData(@Url url: String): AppData

    @GET
    suspend fun fetchAd(@Url url: String): AdCustom

    @GET
    suspend fun fetchChannel(@Url url: String): ChannelItem

    @GET
    suspend fun fetchHome(@Url url: String): Home

    @GET
    suspend fun fetchChannels(@Url url: String): List<Channel>

    @GET
    suspend fun fetchHighlights(@Url url: String): List<Highlight>
}
