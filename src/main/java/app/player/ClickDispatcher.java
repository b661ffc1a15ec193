/*
 * Click listener whose kind picks the behavior: kind 0 treats the target as an AdFragment and
 * dismisses the ad, any other kind treats it as an ErrorView and runs its error action if one is
 * set.
 */
package app.player;

import android.view.View;

import app.network.ErrorView;

public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                AdFragment adFragment = (AdFragment) this.target;
                adFragment.dismissAd();
                return;

            default:
                ErrorView errorView = (ErrorView) this.target;
                ErrorView.ErrorAction errorAction = errorView.errorAction;
                if (errorAction != null) {
                    errorAction.invoke();
                    return;
                }
                return;
        }
    }

    public ClickDispatcher(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }
}
