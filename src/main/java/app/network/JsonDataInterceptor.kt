/*
 * Rewrites successful responses and passes unsuccessful ones through untouched. The whole body is
 * read as a string, and a body that is exactly "Not Found" ends the request with AdLoadException.
 * Otherwise the JSON object's "data" string is taken and passed through f7.u_2.l. The result is
 * written into a fresh JSON body on a rebuilt response.
 */
package app.network

import app.ads.AdLoadException
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Response
import okhttp3.ResponseBody.Companion.asResponseBody
import okhttp3.internal.http.RealInterceptorChain
import okio.Buffer
import org.json.JSONObject
import java.io.IOException
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets

/**
 * Replaces the body of a successful response with the unwrapped "data" field;
 * the original body is kept when unwrapping fails.
 */
class JsonDataInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val realChain = chain as RealInterceptorChain
        val req = realChain.request()
        val res: Response = realChain.proceed(req)
        if (res.isSuccessful) {
            val builder = res.newBuilder()
            // string() consumes the body, so the response must get a new body before it is
            // returned.
            var oldJson = res.body!!.string()

            if (oldJson.toString() == "Not Found") {
                throw AdLoadException("Not Found")
            }
            // If parsing or f7.u_2.l throws, oldJson keeps the last value it reached: either the
            // raw body, or the extracted "data" string.
            try {
                oldJson = JSONObject(oldJson).getString("data")
                oldJson = f7.u_2.l(oldJson)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            var mediaType = "application/json".toMediaTypeOrNull()
            val UTF8: Charset = StandardCharsets.UTF_8

            var charset: Charset? = UTF8
            // "application/json" has no charset parameter, so charset() gives null; the charset
            // becomes UTF-8 and the media type becomes "application/json; charset=utf-8".
            if (mediaType != null) {
                charset = try {
                    mediaType.charset()?.name()?.let { Charset.forName(it) }
                } catch (e: IllegalArgumentException) {
                    null
                }
                if (charset == null) {
                    charset = UTF8
                    mediaType = (mediaType.toString() + "; charset=utf-8").toMediaTypeOrNull()
                }
            }
            // The content length is taken from the encoded byte count in the buffer, not from the
            // string length.
            val buffer: Buffer = Buffer().writeString(oldJson, charset!!)
            builder.body(buffer.asResponseBody(mediaType,
                buffer.size))
            return builder.build()
        }
        return res
    }
}
