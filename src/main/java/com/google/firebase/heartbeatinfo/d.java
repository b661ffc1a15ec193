/*
 * Implements Callable with two tasks chosen by a. For 0 it turns a DefaultHeartBeatController's
 * stored heartbeat results into one gzip-compressed, Base64-encoded JSON string. For any other
 * value it returns RemoteConfigComponent.c. The heartbeat path holds the controller's lock for its
 * whole run: it reads the result list from storage, calls the storage's b method, then builds and
 * encodes the payload.
 */
package com.google.firebase.heartbeatinfo;

import android.util.Base64OutputStream;

import com.google.firebase.remoteconfig.RemoteConfigComponent;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class d implements Callable {
    public final Object b;
    public final int a;

    public d(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws IOException, JSONException {
        switch (this.a) {
            case 0:
                DefaultHeartBeatController defaultHeartBeatController = (DefaultHeartBeatController) this.b;
                synchronized (defaultHeartBeatController) {
                    HeartBeatInfoStorage heartBeatInfoStorage = defaultHeartBeatController.a.get();
                    List<HeartBeatResult> heartBeatResults = heartBeatInfoStorage.c();
                    // Runs after c has returned the list and before any encoding, still inside the
                    // lock.
                    heartBeatInfoStorage.b();
                    JSONArray jSONArray = new JSONArray();
                    // Each result becomes an object with its b value under "agent" and its a value
                    // wrapped in a JSONArray under "dates". An empty list yields an empty
                    // "heartbeats" array, but the payload is still produced.
                    for (int i = 0; i < ((ArrayList) heartBeatResults).size(); i++) {
                        HeartBeatResult heartBeatResult = heartBeatResults.get(i);
                        JSONObject jSONObject = new JSONObject();
                        jSONObject.put("agent", heartBeatResult.b());
                        jSONObject.put("dates", new JSONArray(heartBeatResult.a()));
                        jSONArray.put(jSONObject);
                    }
                    JSONObject jSONObject2 = new JSONObject();
                    jSONObject2.put("heartbeats", jSONArray);
                    // The final shape is {"heartbeats":[...],"version":"2"}, with the version
                    // stored as a string, not a number.
                    jSONObject2.put("version", "2");
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    // The streams are nested so the JSON is gzipped first and the gzip output is
                    // then Base64-encoded into the byte buffer. 11 is the flag value passed to
                    // Base64OutputStream.
                    Base64OutputStream base64OutputStream = new Base64OutputStream(byteArrayOutputStream, 11);
                    try {
                        GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(base64OutputStream);
                        try {
                            gZIPOutputStream.write(jSONObject2.toString().getBytes("UTF-8"));
                        } catch (Throwable th) {
                            try {
                                gZIPOutputStream.close();
                            } catch (Throwable th2) {
                                th.addSuppressed(th2);
                            }
                            throw th;
                        }
                        // The gzip stream is closed before the Base64 stream so its trailer passes
                        // through the encoder. The buffer is read only after both are closed, so
                        // the final encoded bytes are included.
                        gZIPOutputStream.close();
                    } catch (Throwable th4) {
                        try {
                            base64OutputStream.close();
                        } catch (Throwable th5) {
                            th4.addSuppressed(th5);
                        }
                        throw th4;
                    }
                    base64OutputStream.close();
                    // Base64 output is ASCII, so converting the buffer as UTF-8 yields the encoded
                    // text unchanged.
                    return byteArrayOutputStream.toString("UTF-8");
                }
            default:
                return ((RemoteConfigComponent) this.b).c();
        }
    }
}
