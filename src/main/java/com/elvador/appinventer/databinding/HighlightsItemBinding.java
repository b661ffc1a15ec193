/*
 * Binds the highlights_item layout's thumbnail image and title text to typed fields under a
 * LinearLayout root. inflate creates the tree and passes the root to bind. bind finds thumb, then
 * title, and throws a NullPointerException naming the first one missing. It casts the root only
 * after both are found.
 */
package com.elvador.appinventer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

import com.elvador.appinventer.R;

import androidx.viewbinding.ViewBinding;

public final class HighlightsItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView thumb;

    @NonNull
    public final TextView title;

    public HighlightsItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView thumb,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.thumb = thumb;
        this.title = title;
    }

    @NonNull
    public static HighlightsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HighlightsItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so bind gets the layout root itself. A non-null parent is required
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.highlights_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HighlightsItemBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; id holds the one reported if it is missing.
        int id;
        // The lookups run in order, so if both children are missing only thumb is named. For
        // example, if thumb is found and title is absent, id is R.id.title at the break and the
        // message names title.
        missingId: {
            id = R.id.thumb;
            ImageView thumb = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (thumb == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException here, after both
            // children were found.
            return new HighlightsItemBinding((LinearLayout) rootView, thumb, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
