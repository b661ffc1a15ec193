package app.ui.adapters;

import android.app.Activity;
import android.view.View;

import java.io.File;

import app.ads.AdManager;
import app.player.UpdateFragment;
import f7.Base64Utils;

/**
 * Kind 4: UpdateFragment's manage button, which installs a downloaded file and else starts, pauses or
 * resumes the download. Kind 5: the custom banner, which opens the ad's banner link.
 */
public final class BannerClickListener implements View.OnClickListener {
    public final Object host;
    public final Object target;
    public final int kind;

    public BannerClickListener(Object host, Object target, int kind) {
        this.host = host;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 4 -> {
                UpdateFragment fragment = (UpdateFragment) host;
                if (((File) target).exists()) {
                    fragment.checkInstallPermission();
                } else {
                    fragment.startDownload();
                }
            }
            default -> {
                AdManager adManager = (AdManager) target;
                Base64Utils.openUrl((Activity) host, adManager.adCustom.getLinkB(), true);
            }
        }
    }
}
