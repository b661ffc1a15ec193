/*
 * Wraps the header_layout tree in a binding whose only field is its LinearLayout root. bind
 * accepts the root only when an imageView3 child exists, then casts it. inflate produces the tree
 * and feeds it to bind.
 */
package com.elvador.appinventer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

import com.elvador.appinventer.R;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for header_layout that keeps only its root; bind confirms the layout's shape.
 */
public final class HeaderLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    public HeaderLayoutBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static HeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Unattached inflation makes the return value the layout root. attachToParent set to true
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.header_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeaderLayoutBinding bind(@NonNull View rootView) {
        // The required view is looked up; id holds the one reported if it is missing.
        int id;
        missingId: {
            // The image must be present for bind to succeed, yet the binding keeps no field for
            // it.
            id = R.id.imageView3;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            // The cast follows the child check, so a wrong root type that still contains
            // imageView3 throws ClassCastException instead of the missing-view error.
            LinearLayout rootLayout = (LinearLayout) rootView;
            return new HeaderLayoutBinding(rootLayout);
        }
        // Reached only when imageView3 is absent, and the message carries its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
