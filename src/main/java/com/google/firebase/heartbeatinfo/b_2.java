/*
 * Implements Provider by storing a Context and a string and building a new HeartBeatInfoStorage
 * from them on every get call. Repeated calls therefore never return the same instance.
 */
package com.google.firebase.heartbeatinfo;

import android.content.Context;

import com.google.firebase.inject.Provider;

public final class b_2 implements Provider {

    public final String b;
    public final Context a;

    public b_2(Context context, String str) {
        this.a = context;
        this.b = str;
    }

    @Override // com.google.firebase.inject.Provider
    public final Object get() {
        Context context = this.a;
        String str = this.b;
        int unused = DefaultHeartBeatController.f;
        return new HeartBeatInfoStorage(context, str);
    }
}
