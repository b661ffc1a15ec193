/*
 * Binds the fragment_update layout's download section, progress bar, three text views and two
 * buttons to public final fields. inflate builds the tree and delegates to bind. bind finds the
 * seven children in a fixed order and throws a NullPointerException naming the first one missing.
 * Otherwise it casts the root to RelativeLayout and builds the instance. Every field is final and
 * set once in the constructor.
 */
package com.elvador.appinventer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

import com.elvador.appinventer.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentUpdateBinding implements ViewBinding {
    /**
     * Public here, so callers can read the root directly as well as through getRoot.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final LinearLayout downloadLayout;

    @NonNull
    public final ProgressBar downloadProgress;

    @NonNull
    public final TextView progressPercent;

    @NonNull
    public final TextView progressTxt;

    @NonNull
    public final TextView size;

    @NonNull
    public final Button updateManageBtn;

    @NonNull
    public final Button webBtn;

    public FragmentUpdateBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout downloadLayout, @NonNull ProgressBar downloadProgress,
            @NonNull TextView progressPercent, @NonNull TextView progressTxt,
            @NonNull TextView size, @NonNull Button updateManageBtn, @NonNull Button webBtn) {
        this.rootView = rootView;
        this.downloadLayout = downloadLayout;
        this.downloadProgress = downloadProgress;
        this.progressPercent = progressPercent;
        this.progressTxt = progressTxt;
        this.size = size;
        this.updateManageBtn = updateManageBtn;
        this.webBtn = webBtn;
    }

    @NonNull
    public static FragmentUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent and no attachment, so the root gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentUpdateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached returns the layout root itself, so bind sees the RelativeLayout.
        // The parent, if any, still provides layout params.
        View root = inflater.inflate(R.layout.fragment_update, parent, false);
        // Requires a non-null parent when true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentUpdateBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; id holds the one reported if it is missing.
        int id;
        // id is reassigned before each lookup so that a break leaves it pointing at the missing
        // view. With download_layout and download_progress present but progress_percent absent,
        // the third check breaks, the error names progress_percent, and the later views are never
        // searched.
        missingId: {
            id = R.id.download_layout;
            LinearLayout downloadLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (downloadLayout == null) {
                break missingId;
            }

            id = R.id.download_progress;
            ProgressBar downloadProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (downloadProgress == null) {
                break missingId;
            }

            id = R.id.progress_percent;
            TextView progressPercent = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (progressPercent == null) {
                break missingId;
            }

            id = R.id.progress_txt;
            TextView progressTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (progressTxt == null) {
                break missingId;
            }

            id = R.id.size;
            TextView size = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (size == null) {
                break missingId;
            }

            id = R.id.update_manage_btn;
            Button updateManageBtn = (Button) ViewBindings.findChildViewById(rootView, id);
            if (updateManageBtn == null) {
                break missingId;
            }

            id = R.id.webBtn;
            Button webBtn = (Button) ViewBindings.findChildViewById(rootView, id);
            if (webBtn == null) {
                break missingId;
            }

            // The RelativeLayout cast runs last, after every child was found. A different root
            // type throws ClassCastException here instead of the missing-view error.
            return new FragmentUpdateBinding((RelativeLayout) rootView, downloadLayout,
                  downloadProgress, progressPercent, progressTxt, size, updateManageBtn, webBtn);
        }
        // Converts the id to its full resource name so the exception message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
