/*
 * Checks three pieces under Robolectric. The first is a heartbeat payload produced from a
 * DefaultHeartBeatController after one heartbeat is stored. The second is the JSON encoder's
 * refusal of a type it has no encoder for. The third is the licence result binder's reply to a
 * transaction. Each test builds its object directly and decodes or reads back the result.
 */
package library

import android.os.Parcel
import android.util.Base64
import app.licensing.LicenseResultStub
import com.google.firebase.encoders.EncodingException
import com.google.firebase.encoders.json.a_2
import com.google.firebase.heartbeatinfo.DefaultHeartBeatController
import com.google.firebase.heartbeatinfo.d
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.zip.GZIPInputStream

/** The Firebase heartbeat and encoder classes over their stand-ins, and the licence result binder. */
@RunWith(RobolectricTestRunner::class)
class FirebasePartsTest {
    @Test
    fun heartbeatPayloadIsZippedUrlSafeJson() {
        val controller = DefaultHeartBeatController(RuntimeEnvironment.getApplication(), "key", emptySet(), null)
        controller.a.get().h(86_400_000L, "agent/1")
        val payload = d(controller, 0).call() as String
        // The payload may hold neither '+' nor '=', so it is URL-safe and unpadded. It is then
        // Base64-decoded, gunzipped and parsed as JSON.
        assertTrue(!payload.contains('=') && !payload.contains('+'))
        val json = JSONObject(String(GZIPInputStream(Base64.decode(payload, Base64.URL_SAFE).inputStream()).readBytes()))
        assertEquals("2", json.getString("version"))
        // The agent stored above comes back in the first heartbeat entry, under payload version 2.
        assertEquals("agent/1", json.getJSONArray("heartbeats").getJSONObject(0).getString("agent"))
        // Reading them clears the stored heartbeats.
        assertTrue(controller.a.get().c().isEmpty())
    }

    @Test
    fun jsonEncoderRefuses() {
        // Encoding a plain String throws rather than returning output, and the message names the
        // type.
        val failure = runCatching { a_2.b.encode("text", null) }.exceptionOrNull()
        assertTrue(failure is EncodingException)
        assertEquals("Couldn't find encoder for type java.lang.String", failure!!.message)
    }

    @Test
    fun licenceBinderAnswersItsDescriptor() {
        val stub = object : LicenseResultStub() {}
        val reply = Parcel.obtain()
        // The binder accepts this code, returns true and writes its interface descriptor into
        // reply.
        assertTrue(stub.onTransact(1598968902, Parcel.obtain(), reply, 0))
        // Rewinds the reply so that readString starts at the beginning.
        reply.setDataPosition(0)
        assertEquals("com.android.vending.licensing.ILicenseResultListener", reply.readString())
    }
}
