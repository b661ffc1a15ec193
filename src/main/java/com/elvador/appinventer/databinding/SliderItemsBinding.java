/*
 * Binds the slider_items layout, whose root is itself a RoundedImageView with no child lookups.
 * bind null-checks the root and casts it. inflate creates the view and hands it to bind.
 */
package com.elvador.appinventer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.makeramen.roundedimageview.RoundedImageView;
import com.elvador.appinventer.R;

import androidx.viewbinding.ViewBinding;

public final class SliderItemsBinding implements ViewBinding {
    @NonNull
    public final RoundedImageView rootView;

    @NonNull
    public final RoundedImageView firstImage;

    public SliderItemsBinding(@NonNull RoundedImageView rootView,
            @NonNull RoundedImageView firstImage) {
        this.rootView = rootView;
        this.firstImage = firstImage;
    }

    @NonNull
    public static SliderItemsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SliderItemsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the returned view is the image itself. attachToParent set to true
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.slider_items, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SliderItemsBinding bind(@NonNull View rootView) {
        // @NonNull is not checked at run time, so this explicit test turns a null root into a
        // NullPointerException naming the parameter. A non-null root of another type fails the
        // following cast with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root view is itself the image, so both fields hold the same view.
        RoundedImageView firstImage = (RoundedImageView) rootView;

        return new SliderItemsBinding(firstImage, firstImage);
    }

    @Override
    @NonNull
    public RoundedImageView getRoot() {
        return rootView;
    }
}
