/*
 * Implements Callable with one of two tasks chosen by a. For 0 it updates a
 * DefaultHeartBeatController's storage. For any other value it reads a ConfigStorageClient's file
 * and parses it into a ConfigContainer. Each task holds the monitor of the object it works on, so
 * it cannot overlap other code synchronized on that same object.
 */
package com.google.firebase.heartbeatinfo;

import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigStorageClient;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

public final class c_2 implements Callable {
    public final Object b;
    public final int a;

    public c_2(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws IOException {
        switch (this.a) {
            case 0:
                DefaultHeartBeatController defaultHeartBeatController = (DefaultHeartBeatController) this.b;
                synchronized (defaultHeartBeatController) {
                    // Passes the current wall-clock time in milliseconds, together with the value
                    // from the controller's c provider, to the storage's h method. Both are
                    // fetched while the lock is held.
                    defaultHeartBeatController.a.get().h(System.currentTimeMillis(), defaultHeartBeatController.c.get().a());
                }
                return null;
            default:
                ConfigStorageClient configStorageClient = (ConfigStorageClient) this.b;
                synchronized (configStorageClient) {
                    FileInputStream fileInputStream = null;
                    try {
                        // The file is opened through the client's a field using the name in its b
                        // field. The whole file is then read into one buffer whose size comes from
                        // available().
                        fileInputStream = configStorageClient.a.openFileInput(configStorageClient.b);
                        int available = fileInputStream.available();
                        byte[] bytes = new byte[available];
                        fileInputStream.read(bytes, 0, available);
                        // The bytes are decoded as UTF-8 before parsing, so the file must hold a
                        // single JSON object for a container to be returned.
                        return ConfigContainer.a(new JSONObject(new String(bytes, "UTF-8")));
                    } catch (FileNotFoundException | JSONException e) {
                        // A missing or malformed file yields no container.
                        return null;
                    } finally {
                        // Runs on every exit, including the null return, so the stream is closed
                        // either way. A failure while reading or closing still escapes as
                        // IOException.
                        if (fileInputStream != null) {
                            fileInputStream.close();
                        }
                    }
                }
        }
    }
}
