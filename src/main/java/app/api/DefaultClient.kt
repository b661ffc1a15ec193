/*
 * Declares Retrofit suspend calls that return the raw response body as a String, each given its
 * full URL through @Url.
 */
package app.api

import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * Plain-text calls of the player: raw JSON, the token requests and text pages.
 */
interface DefaultClient {
    @GET
    suspend fun getRaw(@Url url: String): String

    @POST
    suspend fun postToken(@Url url: String, @Body body: String): String

    /**
     * The headers and form fields come in as maps, so each call sets its own names and values.
     */
    @FormUrlEncoded
    @POST
    suspend fun postForm(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @FieldMap body: Map<String, String>,
    ): String

    @GET
    suspend fun getText(@Url url: String): String
}
