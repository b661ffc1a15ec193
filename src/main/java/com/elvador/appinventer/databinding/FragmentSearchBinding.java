/*
 * Binds the fragment_search layout's error text, search field and result list to typed fields.
 * inflate builds the view tree and passes its root to bind. bind checks the three children in
 * order and throws a NullPointerException naming the first one missing. The root must be a
 * FrameLayout, which getRoot returns.
 */
package com.elvador.appinventer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import com.elvador.appinventer.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentSearchBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView errorTxt;

    @NonNull
    public final SearchView search;

    @NonNull
    public final RecyclerView searchFragRecycler;

    public FragmentSearchBinding(@NonNull FrameLayout rootView, @NonNull TextView errorTxt,
            @NonNull SearchView search, @NonNull RecyclerView searchFragRecycler) {
        this.rootView = rootView;
        this.errorTxt = errorTxt;
        this.search = search;
        this.searchFragRecycler = searchFragRecycler;
    }

    @NonNull
    public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the returned view is the layout root itself. When attachToParent
        // is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.fragment_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSearchBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; id holds the one reported if it is missing.
        int id;
        // A missing child leaves id set to its resource id and jumps past the return. For
        // instance, with no searchFragRecycler the first two lookups pass and the message names
        // searchFragRecycler.
        missingId: {
            id = R.id.error_txt;
            TextView errorTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (errorTxt == null) {
                break missingId;
            }

            id = R.id.search;
            SearchView search = (SearchView) ViewBindings.findChildViewById(rootView, id);
            if (search == null) {
                break missingId;
            }

            id = R.id.searchFragRecycler;
            RecyclerView searchFragRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (searchFragRecycler == null) {
                break missingId;
            }

            // The cast happens only after all three children are found, so a wrong root type
            // raises ClassCastException only for an otherwise complete layout.
            FrameLayout rootLayout = (FrameLayout) rootView;
            return new FragmentSearchBinding(rootLayout, errorTxt, search, searchFragRecycler);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
