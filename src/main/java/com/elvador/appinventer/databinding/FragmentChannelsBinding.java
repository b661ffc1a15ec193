/*
 * Binds the fragment_channels layout: a NestedScrollView root holding one required RecyclerView.
 * inflate creates the layout, optionally attaches it to a parent and then calls bind.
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

public final class FragmentChannelsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView recyclerChannels;

  public FragmentChannelsBinding(@NonNull NestedScrollView rootView, @NonNull RecyclerView recyclerChannels) {
    this.rootView = rootView;
    this.recyclerChannels = recyclerChannels;
  }

  @NonNull
  public static FragmentChannelsBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChannelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only. Attaching happens just below, and a null parent with
    // attachToParent=true throws there.
    View root = inflater.inflate(R.layout.fragment_channels, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChannelsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If recycler_channels is not found under rootView, control breaks to the throw with this
      // id.
      id = R.id.recycler_channels;
      RecyclerView recyclerChannels = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerChannels == null) {
        break missingId;
      }

      // A different root type throws ClassCastException.
      NestedScrollView root = (NestedScrollView) rootView;
      return new FragmentChannelsBinding(root, recyclerChannels);
    }
    // The exception names the missing id through its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }
}
