/*
 * Reacts to the splash screen's app-data result. A success with checking enabled starts a
 * PiracyChecker built on the splash activity, and a success without it hands the data straight to
 * the activity. An error shows the error view with a retry action. As a task failure listener, it
 * falls back to device verification on the splash activity.
 */
package app.ui;

import com.github.javiersantos.piracychecker.PiracyChecker;
import com.google.android.gms.tasks.OnFailureListener;
import com.elvador.appinventer.activities.Splash;
import com.elvador.appinventer.models.AppData;

import java.util.Arrays;

import network.ApiResult;
import app.network.ErrorView;

public final class AppDataObserver implements androidx.lifecycle.Observer<Object>, OnFailureListener {
    public final Splash splash;

    public AppDataObserver(Splash splash) {
        this.splash = splash;
    }

    @Override
    public final void onFailure(Exception exception) {
        Splash activity = splash;
        activity.verifyDevice();
    }

    @Override
    public final void onChanged(Object value) {
        Splash activity = splash;
        ApiResult response = (ApiResult) value;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(response, "response");
        // Results that are neither Success nor Error fail both checks and do nothing.
        if (response instanceof ApiResult.Success) {
            AppData data = (AppData) ((ApiResult.Success) response).data;
            if (data.getEnabled()) {
                PiracyChecker checker = new PiracyChecker(activity);
                String[] signatures = Arrays.copyOf(new String[]{data.getSignature()}, 1);
                checker.b = new PiracyAllowCallback(activity, data);
                checker.c = new PiracyDenyCallback(activity);
                checker.start();
            } else {
                activity.handleAppData(data);
            }
        }

        if (response instanceof ApiResult.Error) {
            int code = ((ApiResult.Error) response).code;
            ErrorView stateHandler = activity.stateHandler;
            // The state handler is a late-initialized property, so reading it before the activity
            // sets it throws.
            if (stateHandler == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("stateHandler");
                throw (RuntimeException) null;
            }
            stateHandler.showError(code, new ErrorRetryCallback(activity));
        }
    }
}
