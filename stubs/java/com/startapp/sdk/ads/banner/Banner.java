// Stand-in for StartApp's banner.
package com.startapp.sdk.ads.banner;

import android.content.Context;

public class Banner extends BannerBase {
    public Banner(Context context) {
        super(context);
    }
}
