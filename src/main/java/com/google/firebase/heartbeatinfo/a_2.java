/*
 * Implements ComponentFactory where the int a chooses what create builds from the component
 * container. 0 builds a DefaultHeartBeatController, and any other value returns the result of
 * RemoteConfigRegistrar.a applied to the same container.
 */
package com.google.firebase.heartbeatinfo;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.platforminfo.UserAgentPublisher;
import com.google.firebase.remoteconfig.RemoteConfigRegistrar;

public final class a_2 implements ComponentFactory {
    public final int a;
    public static final a_2 b = new a_2(0);
    public static final a_2 c = new a_2(1);

    public a_2(int i) {
        this.a = i;
    }

    @Override // com.google.firebase.components.ComponentFactory
    public final Object create(ComponentContainer componentContainer) {
        switch (this.a) {
            case 0:
                // The controller receives four values pulled from the container, one of them read
                // through the FirebaseApp instance. The container must therefore be able to supply
                // both Context and FirebaseApp.
                return new DefaultHeartBeatController(componentContainer.a(Context.class), componentContainer.a(FirebaseApp.class).d(), componentContainer.b(HeartBeatConsumer.class), componentContainer.c(UserAgentPublisher.class));
            default:
                return RemoteConfigRegistrar.a(componentContainer);
        }
    }
}
