// Stand-in for StartApp's medium rectangle banner.
package com.startapp.sdk.ads.banner;

import android.content.Context;

public class Mrec extends BannerBase {
    public Mrec(Context context) {
        super(context);
    }
}
