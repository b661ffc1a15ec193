/*
 * Binds the fragment_home layout views under a NestedScrollView root. inflate creates the layout,
 * optionally attaches it to a parent and then calls bind. bind looks up eight ids in a fixed order
 * and keeps six of the views: an image, two linear layouts, two recyclers and a ViewPager2. The
 * first missing id stops the lookups with a NullPointerException that names it.
 */
package com.elvador.appinventer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBindings;

import com.elvador.appinventer.R;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for fragment_home. bind requires a NestedScrollView root and
 * all eight ids below.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView adHomeCustom;

  @NonNull
  public final LinearLayout adLayoutTop;

  @NonNull
  public final RecyclerView recyclerCategories;

  @NonNull
  public final RecyclerView recyclerTop;

  /**
   * Comes from the startAppMrec id. recyclerCategories comes from recycler_cat and adLayoutTop
   * from adLayout_top.
   */
  @NonNull
  public final LinearLayout startAppMrecLayout;

  @NonNull
  public final ViewPager2 viewPagerHome;

  public FragmentHomeBinding(@NonNull NestedScrollView rootView, @NonNull ImageView adHomeCustom,
      @NonNull LinearLayout adLayoutTop, @NonNull RecyclerView recyclerCategories,
      @NonNull RecyclerView recyclerTop, @NonNull LinearLayout startAppMrecLayout,
      @NonNull ViewPager2 viewPagerHome) {
    this.rootView = rootView;
    this.adHomeCustom = adHomeCustom;
    this.adLayoutTop = adLayoutTop;
    this.recyclerCategories = recyclerCategories;
    this.recyclerTop = recyclerTop;
    this.startAppMrecLayout = startAppMrecLayout;
    this.viewPagerHome = viewPagerHome;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root lacks parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach=false, so the view joins the parent only through the addView below, which throws
    // NullPointerException if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks to the throw, leaving id set to the view that was missing.
    missingId: {
      id = R.id.ad_home_custom;
      ImageView adHomeCustom = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (adHomeCustom == null) {
        break missingId;
      }

      id = R.id.adLayout_top;
      LinearLayout adLayoutTop = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (adLayoutTop == null) {
        break missingId;
      }

      id = R.id.recycler_cat;
      RecyclerView recyclerCategories = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerCategories == null) {
        break missingId;
      }

      id = R.id.recycler_top;
      RecyclerView recyclerTop = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerTop == null) {
        break missingId;
      }

      id = R.id.startAppMrec;
      LinearLayout startAppMrec = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (startAppMrec == null) {
        break missingId;
      }

      // title_cat and title_top are checked for but not stored in the binding. Removing either
      // from the layout still makes bind throw.
      id = R.id.title_cat;
      TextView titleCat = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleCat == null) {
        break missingId;
      }

      id = R.id.title_top;
      TextView titleTop = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTop == null) {
        break missingId;
      }

      id = R.id.viewPagerHome;
      ViewPager2 viewPagerHome = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPagerHome == null) {
        break missingId;
      }

      // A different root type throws
      // ClassCastException after all lookups succeeded.
      NestedScrollView root = (NestedScrollView) rootView;
      // The argument order must follow the constructor's parameters. The startAppMrec view fills
      // startAppMrecLayout.
      return new FragmentHomeBinding(root, adHomeCustom, adLayoutTop,
          recyclerCategories, recyclerTop, startAppMrec, viewPagerHome);
    }
    // The resource name of the failing id ends the message, for example "id/title_top".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }
}
