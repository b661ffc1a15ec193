/*
 * Wraps the bottom_nav layout, a CardView holding three buttons with ids navigation_1 to
 * navigation_3. ActivityMainBinding and ContentMainBinding call bind on their own bottom_nav
 * child, so a button missing there makes those outer binds throw as well.
 */
package com.elvador.appinventer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.cardview.widget.CardView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.elvador.appinventer.R;

/**
 * Keeps the three buttons and the root card.
 */
public final class BottomNavBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    public final Button navigation1;
    public final Button navigation2;
    public final Button navigation3;

    public BottomNavBinding(@NonNull CardView rootView, Button button, Button button2, Button button3) {
        this.rootView = rootView;
        this.navigation1 = button;
        this.navigation2 = button2;
        this.navigation3 = button3;
    }

    public static BottomNavBinding bind(View view) {
        // Looks up the buttons in order 1, 2, 3, with i updated before each lookup. If
        // navigation_2 is absent, the exception names navigation_2, and navigation_3 is never
        // searched.
        int i = R.id.navigation_1;
        Button button = (Button) ViewBindings.findChildViewById(view, R.id.navigation_1);
        if (button != null) {
            i = R.id.navigation_2;
            Button button2 = (Button) ViewBindings.findChildViewById(view, R.id.navigation_2);
            if (button2 != null) {
                i = R.id.navigation_3;
                Button button3 = (Button) ViewBindings.findChildViewById(view, R.id.navigation_3);
                if (button3 != null) {
                    // The root is cast only after all three buttons are found. A root that is not
                    // a CardView throws a ClassCastException instead of the missing-view error.
                    CardView cardView = (CardView) view;
                    return new BottomNavBinding(cardView, button, button2, button3);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static BottomNavBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * attachToRoot stays false during inflation, and the view is added manually when z is true, so
     * viewGroup must then be non-null.
     */
    public static BottomNavBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.bottom_nav, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }
}
