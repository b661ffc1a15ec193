/*
 * Wraps the content_main layout but keeps only its DrawerLayout root. Every other child is looked
 * up only to confirm it exists and is then dropped. Callers that need the toolbar, navigation view
 * or fragment container have to find them again.
 */
package com.elvador.appinventer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;
import com.elvador.appinventer.R;

/**
 * Holds only the root. bind confirms that content_main has the expected structure.
 */
public final class ContentMainBinding implements ViewBinding {
    @NonNull
    private final DrawerLayout rootView;

    public ContentMainBinding(@NonNull DrawerLayout rootView) {
        this.rootView = rootView;
    }

    public static ContentMainBinding bind(View view) {
        // Checks run in the order bottom_nav, constraintLayout, nav_host_fragment_container,
        // nav_view, toolbar, toolbar_container. i names the id of the first check that fails.
        int i = R.id.bottom_nav;
        View bottomNavView = ViewBindings.findChildViewById(view, R.id.bottom_nav);
        if (bottomNavView != null) {
            // The nested binding is built only for its checks and the result is discarded. A
            // missing button inside bottom_nav still throws from BottomNavBinding.bind.
            BottomNavBinding.bind(bottomNavView);
            i = R.id.constraintLayout;
            if (((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.constraintLayout)) != null) {
                // The root is cast partway through the chain, after constraintLayout is found. A
                // root that is not a DrawerLayout throws a ClassCastException before the later ids
                // are checked.
                DrawerLayout drawerLayout = (DrawerLayout) view;
                i = R.id.nav_host_fragment_container;
                if (((FragmentContainerView) ViewBindings.findChildViewById(view, R.id.nav_host_fragment_container)) != null) {
                    i = R.id.nav_view;
                    if (((NavigationView) ViewBindings.findChildViewById(view, R.id.nav_view)) != null) {
                        i = R.id.toolbar;
                        if (((Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar)) != null) {
                            i = R.id.toolbar_container;
                            if (((AppBarLayout) ViewBindings.findChildViewById(view, R.id.toolbar_container)) != null) {
                                // Only the root is passed on. The views found above are not
                                // reachable from the returned object.
                                return new ContentMainBinding(drawerLayout);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ContentMainBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates detached, then attaches by hand when z is true. That path requires a non-null
     * viewGroup.
     */
    public static ContentMainBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.content_main, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }
}
