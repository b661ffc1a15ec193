// Stand-in for Remote Config's file storage: the context (a) and file name (b) that c_2 reads.
package com.google.firebase.remoteconfig.internal;

import android.content.Context;

public class ConfigStorageClient {
    public final Context a;
    public final String b;

    public ConfigStorageClient(Context context, String fileName) {
        this.a = context;
        this.b = fileName;
    }
}
