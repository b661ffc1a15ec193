package com.elvador.appinventer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elvador.appinventer.R;

import p2.a_2;

/**
 * Binding for fragment_suports that exposes no views; bind only validates the root.
 */
public final class FragmentSuportsBinding implements a_2 {
    @NonNull
    public static FragmentSuportsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSuportsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_suports, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSuportsBinding bind(@NonNull View rootView) {
        // Casting null never throws, so without this check a null root would pass the cast and
        // still yield a binding.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        ConstraintLayout rootLayout = (ConstraintLayout) rootView;
        return new FragmentSuportsBinding();
    }
}
