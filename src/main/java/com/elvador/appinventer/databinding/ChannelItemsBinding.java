/*
 * Wraps the channel_items layout: a CardView root holding an ImageView and a title TextView. bind
 * checks that both exist and keeps them, and getRoot returns the card.
 */
package com.elvador.appinventer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.elvador.appinventer.R;

public final class ChannelItemsBinding implements ViewBinding {
    public final ImageView channelImage;
    public final CardView rootView;
    public final TextView titleChannel;

    public ChannelItemsBinding(CardView cardView, ImageView imageView, TextView textView) {
        this.rootView = cardView;
        this.channelImage = imageView;
        this.titleChannel = textView;
    }

    public static ChannelItemsBinding bind(View view) {
        // channelImage is looked up before titleChannel. i is updated before each lookup so the
        // exception can report the missing one.
        int i = R.id.channelImage;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.channelImage);
        if (imageView != null) {
            i = R.id.titleChannel;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.titleChannel);
            if (textView != null) {
                // The CardView cast happens only after both children are found, so a root of
                // another type fails here with a ClassCastException.
                return new ChannelItemsBinding((CardView) view, imageView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ChannelItemsBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates detached and then attaches when z is true, which requires a non-null viewGroup.
     */
    public static ChannelItemsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.channel_items, viewGroup, false);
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
