/*
 * Binds the fragment_highlights layout: a NestedScrollView root with a single required
 * RecyclerView. inflate creates it, optionally attaches it to a parent and then runs bind.
 */
package com.elvador.appinventer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import com.elvador.appinventer.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentHighlightsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Taken from the recycler_high id.
   */
  @NonNull
  public final RecyclerView recyclerHighlights;

  public FragmentHighlightsBinding(@NonNull NestedScrollView rootView, @NonNull RecyclerView recyclerHighlights) {
    this.rootView = rootView;
    this.recyclerHighlights = recyclerHighlights;
  }

  @NonNull
  public static FragmentHighlightsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHighlightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. The parent only shapes layout params, and attaching is done by addView
    // below.
    View root = inflater.inflate(R.layout.fragment_highlights, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHighlightsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycler_high;
      RecyclerView recyclerHighlights = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      // A missing recycler_high breaks to the throw, which names that id.
      if (recyclerHighlights == null) {
        break missingId;
      }

      // A different root type throws ClassCastException.
      NestedScrollView root = (NestedScrollView) rootView;
      return new FragmentHighlightsBinding(root, recyclerHighlights);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }
}
