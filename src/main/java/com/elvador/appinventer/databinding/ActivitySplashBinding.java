/*
 * Wraps the activity_splash layout. bind checks the required children by id, keeps the FrameLayout
 * container and a nested ErrorLayoutBinding, and uses the ConstraintLayout root for getRoot. The
 * image and the loading text are tested for presence but not kept, so a layout missing either one
 * still fails to bind.
 */
package com.elvador.appinventer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.elvador.appinventer.R;

public final class ActivitySplashBinding implements ViewBinding {
    public final FrameLayout containerMain;
    public final ErrorLayoutBinding errorLayout;
    public final ConstraintLayout rootView;

    public ActivitySplashBinding(ConstraintLayout constraintLayout, FrameLayout frameLayout, ErrorLayoutBinding errorLayoutBinding) {
        this.rootView = constraintLayout;
        this.containerMain = frameLayout;
        this.errorLayout = errorLayoutBinding;
    }

    public static ActivitySplashBinding bind(View view) {
        // i tracks the id being checked so the exception can name it. Container_Main is checked
        // first, then error_ly_splash.
        int i = R.id.Container_Main;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.Container_Main);
        if (frameLayout != null) {
            i = R.id.error_ly_splash;
            View errorView = ViewBindings.findChildViewById(view, R.id.error_ly_splash);
            if (errorView != null) {
                ErrorLayoutBinding bind = ErrorLayoutBinding.bind(errorView);
                // imageView and loading_txt are only tested for non-null. Here i is set after the
                // test, in the failing branch, so it names imageView when the image is missing and
                // loading_txt when the text is missing.
                if (((ImageView) ViewBindings.findChildViewById(view, R.id.imageView)) != null) {
                    if (((TextView) ViewBindings.findChildViewById(view, R.id.loading_txt)) != null) {
                        // The root is cast to ConstraintLayout only after every check passes, so a
                        // root of another type throws a ClassCastException at this point.
                        return new ActivitySplashBinding((ConstraintLayout) view, frameLayout, bind);
                    }
                    i = R.id.loading_txt;
                } else {
                    i = R.id.imageView;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ActivitySplashBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates without attaching and then adds the view by hand when z is true, which requires a
     * non-null viewGroup.
     */
    public static ActivitySplashBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.activity_splash, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
