/*
 * Binds the views of the fragment_player layout to typed final fields so callers skip repeated
 * lookups. Either inflate overload builds the layout and hands its root to bind. bind finds each
 * required child by id, binds the nested content_ly layout through PlayerContentsBinding, and then
 * constructs the instance. The first missing child aborts with a NullPointerException that names
 * it. The root must be a SingleViewTouchableMotionLayout, and rootView and motionLayout both hold
 * that same root object.
 */
package com.elvador.appinventer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.elvador.appinventer.R;
import com.elvador.appinventer.helpers.SingleViewTouchableMotionLayout;

import androidx.viewbinding.ViewBinding;

public final class FragmentPlayerBinding implements ViewBinding {
    @NonNull
    public final SingleViewTouchableMotionLayout rootView;

    @NonNull
    public final ConstraintLayout bottomControlView;

    @NonNull
    public final ImageButton closeBtn;

    @NonNull
    public final FrameLayout containerPlayer;

    /**
     * Wraps the content_ly child and gets its fields from PlayerContentsBinding.bind, so every
     * view that binding requires must also exist here.
     */
    @NonNull
    public final PlayerContentsBinding contentBinding;

    @NonNull
    public final com.elvador.appinventer.helpers.SingleViewTouchableMotionLayout motionLayout;

    @NonNull
    public final ImageButton playBtn;

    @NonNull
    public final PlayerView playerView;

    public FragmentPlayerBinding(@NonNull SingleViewTouchableMotionLayout rootView,
            @NonNull ConstraintLayout bottomControlView, @NonNull ImageButton closeBtn,
            @NonNull FrameLayout containerPlayer, @NonNull PlayerContentsBinding contentBinding,
            @NonNull com.elvador.appinventer.helpers.SingleViewTouchableMotionLayout motionLayout,
            @NonNull ImageButton playBtn, @NonNull PlayerView playerView) {
        this.rootView = rootView;
        this.bottomControlView = bottomControlView;
        this.closeBtn = closeBtn;
        this.containerPlayer = containerPlayer;
        this.contentBinding = contentBinding;
        this.motionLayout = motionLayout;
        this.playBtn = playBtn;
        this.playerView = playerView;
    }

    @NonNull
    public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is not attached and receives no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false makes inflate return the layout root itself rather
        // than the parent, which is what bind needs. The parent, if any, still supplies layout
        // params, and the root is attached by hand below when asked.
        View root = inflater.inflate(R.layout.fragment_player, parent, false);
        // parent must be non-null whenever attachToParent is true, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPlayerBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; id holds the one reported if it is missing.
        int id;
        // Each failed lookup breaks out of this block with id still set to the view that was
        // missing, and only a full pass reaches the return. For example, if close_btn is absent,
        // id equals R.id.close_btn at the break and the exception message names close_btn.
        missingId: {
            // background_view, channel_name and pip_container must be present for bind to succeed,
            // but the binding keeps no field for them.
            id = R.id.background_view;
            ConstraintLayout backgroundView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (backgroundView == null) {
                break missingId;
            }

            id = R.id.bottom_control_view;
            ConstraintLayout bottomControlView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (bottomControlView == null) {
                break missingId;
            }

            id = R.id.channel_name;
            TextView channelName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (channelName == null) {
                break missingId;
            }

            id = R.id.close_btn;
            ImageButton closeBtn = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (closeBtn == null) {
                break missingId;
            }

            id = R.id.container_player;
            FrameLayout containerPlayer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (containerPlayer == null) {
                break missingId;
            }

            id = R.id.content_ly;
            View contentLy = ViewBindings.findChildViewById(rootView, id);
            if (contentLy == null) {
                break missingId;
            }
            // This runs before the later lookups, so a view missing inside content_ly throws from
            // PlayerContentsBinding.bind. That error is reported ahead of any missing
            // pip_container, play_btn or playerView.
            PlayerContentsBinding contentBinding = PlayerContentsBinding.bind(contentLy);

            // A root of any other type fails here with a ClassCastException, before the remaining
            // children are checked and without the missing-view message.
            SingleViewTouchableMotionLayout motionLayout = (SingleViewTouchableMotionLayout) rootView;

            id = R.id.pip_container;
            FrameLayout pipContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (pipContainer == null) {
                break missingId;
            }

            id = R.id.play_btn;
            ImageButton playBtn = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (playBtn == null) {
                break missingId;
            }

            id = R.id.playerView;
            PlayerView playerView = (PlayerView) ViewBindings.findChildViewById(rootView, id);
            if (playerView == null) {
                break missingId;
            }

            return new FragmentPlayerBinding((SingleViewTouchableMotionLayout) rootView,
                  bottomControlView, closeBtn, containerPlayer, contentBinding, motionLayout,
                  playBtn, playerView);
        }
        // getResourceName turns the numeric id into its resource name so the exception message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public SingleViewTouchableMotionLayout getRoot() {
        return rootView;
    }
}
