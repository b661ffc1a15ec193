/*
 * One click listener shared by several screens: the kind chosen at construction picks which type
 * the stored target is cast to and which link to open or action to run.
 */
package app.player;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.util.Objects;

import f7.Base64Utils;
import app.ads.AdManager;
import app.network.ErrorView;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * 0 ad fragment, 1 update fragment, 2 ad manager, anything else error view; a kind that does
     * not match the target's real type throws ClassCastException on click.
     */
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // Opens the URL from the view model's ad config, in the fragment's activity.
                AdFragment adFragment = (AdFragment) this.target;
                Base64Utils.openUrl(adFragment.requireActivity(), adFragment
                        .getViewModel().adConfig.getUrl(), true);
                return;
            case 1:
                androidx.fragment.app.Fragment updateFragment = (UpdateFragment) this.target;
                int ignored = UpdateFragment.RESULT_NONE;
                Objects.requireNonNull(updateFragment);
                // The link is the "website" string read from requireArguments(), so that value must be present
                // before the button can be used.
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(updateFragment.requireArguments().getString("website")));
                updateFragment.requireActivity().startActivity(intent);
                return;
            case 2:
                // Opens the custom ad link using the manager's own context rather than the clicked
                // view's.
                AdManager adManager = (AdManager) this.target;
                String linkN = adManager.adCustom.getLinkN();
                Context context = adManager.context;
                Base64Utils.openUrl(context, linkN, true);
                return;
            default:
                ErrorView errorView = (ErrorView) this.target;
                ErrorView.RetryAction retryAction = errorView.retryAction;
                // With no retry action set, the click does nothing.
                if (retryAction != null) {
                    retryAction.invoke();
                    return;
                }
                return;
        }
    }

    public ActionClickListener(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }
}
