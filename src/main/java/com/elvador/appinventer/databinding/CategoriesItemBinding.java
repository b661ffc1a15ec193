/*
 * Wraps the categories_item layout: a LinearLayout root holding a circular image view and a title
 * TextView. bind checks that both children exist and keeps them, and getRoot returns the
 * LinearLayout.
 */
package com.elvador.appinventer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.elvador.appinventer.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class CategoriesItemBinding implements ViewBinding {
    public final CircleImageView catImage;
    public final TextView catTitle;
    public final LinearLayout rootView;

    public CategoriesItemBinding(LinearLayout linearLayout, CircleImageView circleImageView, TextView textView) {
        this.rootView = linearLayout;
        this.catImage = circleImageView;
        this.catTitle = textView;
    }

    public static CategoriesItemBinding bind(View view) {
        // catImage is checked before catTitle, so when both are missing the exception names
        // catImage.
        int i = R.id.catImage;
        CircleImageView circleImageView = (CircleImageView) ViewBindings.findChildViewById(view, R.id.catImage);
        if (circleImageView != null) {
            i = R.id.catTitle;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.catTitle);
            if (textView != null) {
                // The root is cast to LinearLayout only after both children are found. Any other
                // root type throws a ClassCastException here.
                return new CategoriesItemBinding((LinearLayout) view, circleImageView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static CategoriesItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates detached and then attaches when z is true. That path needs a non-null viewGroup.
     */
    public static CategoriesItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.categories_item, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
