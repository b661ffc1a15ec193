package app.ui;

import android.content.Intent;

import com.elvador.appinventer.activities.MainActivity;
import com.elvador.appinventer.activities.Splash;
import com.elvador.appinventer.models.AppData;
import com.github.javiersantos.piracychecker.PiracyChecker;

/**
 * A licensed app goes on as handleAppData does: the update screen for a version above 13, else the
 * main screen, which gets the splash's extras (a notification's slug).
 */
public final class PiracyAllowCallback implements PiracyChecker.AllowCallback {
    public final Splash splash;
    public final AppData data;

    public PiracyAllowCallback(Splash splash, AppData data) {
        this.splash = splash;
        this.data = data;
    }

    @Override
    public void allow() {
        if (data.getVersion() > 13) {
            splash.showWebFragment(data.getLink(), data.getSize(), data.getWebLink());
        } else {
            Intent intent = new Intent(splash, MainActivity.class);
            if (splash.getIntent().getExtras() != null) intent.putExtras(splash.getIntent().getExtras());
            splash.startActivity(intent);
            splash.finish();
        }
    }
}
