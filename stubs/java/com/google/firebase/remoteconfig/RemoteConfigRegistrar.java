// Stand-in for Remote Config's registrar: a(container) builds the component.
package com.google.firebase.remoteconfig;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.components.ComponentContainer;

public class RemoteConfigRegistrar {
    public static RemoteConfigComponent a(ComponentContainer container) {
        return new RemoteConfigComponent(container.a(Context.class), container.a(FirebaseApp.class));
    }
}
