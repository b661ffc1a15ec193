// Stand-in for Remote Config's stored container: a(json) reads the "configs" object of a stored file.
package com.google.firebase.remoteconfig.internal;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigContainer {
    public final JSONObject configs;

    private ConfigContainer(JSONObject configs) {
        this.configs = configs;
    }

    public static ConfigContainer a(JSONObject json) throws JSONException {
        return new ConfigContainer(json.getJSONObject("configs"));
    }
}
