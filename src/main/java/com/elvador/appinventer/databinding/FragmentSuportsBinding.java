/*
 * Wraps the fragment_suports layout, whose only exposed view is its ConstraintLayout root. inflate
 * creates the view tree and passes it to bind, which null-checks and casts the root.
 */
package com.elvador.appinventer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elvador.appinventer.R;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for fragment_suports that exposes only its root; bind validates it.
 */
public final class FragmentSuportsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    public FragmentSuportsBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static FragmentSuportsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSuportsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so that bind receives the inflated root rather than the parent. A true
        // attachToParent needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.fragment_suports, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSuportsBinding bind(@NonNull View rootView) {
        // The @NonNull annotation is not enforced at run time, so a null root is caught here with
        // an explicit NullPointerException naming the parameter.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No child views are required, but any root that is not a ConstraintLayout fails this cast
        // with a ClassCastException.
        ConstraintLayout rootLayout = (ConstraintLayout) rootView;
        return new FragmentSuportsBinding(rootLayout);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
