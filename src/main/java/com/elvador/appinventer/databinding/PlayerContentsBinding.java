/*
 * Binds the player_contents layout's channel details, ad areas, channel list, progress bar and
 * share button to typed fields under a RelativeLayout root. bind looks up fifteen children in a
 * fixed order, throws a NullPointerException naming the first one missing, and keeps eleven of
 * them as fields. It is called directly after inflate and also by FragmentPlayerBinding.bind on
 * that layout's content_ly child, so its required views are required there too.
 */
package com.elvador.appinventer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import com.elvador.appinventer.R;
import com.elvador.appinventer.helpers.SquareImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBinding;

public final class PlayerContentsBinding implements ViewBinding {
    /**
     * Public and returned by getRoot. It is the same RelativeLayout that bind received.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final LinearLayout adBanner;

    /**
     * The layout must declare this view as SquareImageView or a subclass, or the cast in bind
     * fails.
     */
    @NonNull
    public final SquareImageView adCustom;

    @NonNull
    public final LinearLayout channelDetails;

    /**
     * Comes from the de.hdodenhof circleimageview library. The view at channelImage must be of
     * that class for bind's cast to succeed.
     */
    @NonNull
    public final CircleImageView channelImage;

    @NonNull
    public final TextView channelsCat;

    @NonNull
    public final RecyclerView channelsRecycler;

    @NonNull
    public final TextView channelsTitle;

    @NonNull
    public final LinearLayout contentPlayer;

    @NonNull
    public final LinearLayout nativeAd;

    @NonNull
    public final ProgressBar progressContent;

    @NonNull
    public final ImageButton shareBtnPlayer;

    public PlayerContentsBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout adBanner, @NonNull SquareImageView adCustom,
            @NonNull LinearLayout channelDetails, @NonNull CircleImageView channelImage,
            @NonNull TextView channelsCat, @NonNull RecyclerView channelsRecycler,
            @NonNull TextView channelsTitle, @NonNull LinearLayout contentPlayer,
            @NonNull LinearLayout nativeAd, @NonNull ProgressBar progressContent,
            @NonNull ImageButton shareBtnPlayer) {
        this.rootView = rootView;
        this.adBanner = adBanner;
        this.adCustom = adCustom;
        this.channelDetails = channelDetails;
        this.channelImage = channelImage;
        this.channelsCat = channelsCat;
        this.channelsRecycler = channelsRecycler;
        this.channelsTitle = channelsTitle;
        this.contentPlayer = contentPlayer;
        this.nativeAd = nativeAd;
        this.progressContent = progressContent;
        this.shareBtnPlayer = shareBtnPlayer;
    }

    @NonNull
    public static PlayerContentsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is not attached and gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlayerContentsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is false so inflate returns the RelativeLayout root rather than the parent. When
        // attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.player_contents, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlayerContentsBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; id holds the one reported if it is missing.
        int id;
        // Each step sets id first, so a break leaves the exception naming the view whose lookup
        // failed. For example, with ChannelsDescription and ad_banner found but ad_custom missing,
        // the third check breaks, the message names ad_custom, and the remaining twelve views are
        // never searched.
        missingId: {
            // ChannelsDescription, live, live_txt and related must exist for bind to succeed, but
            // the binding keeps no field for them.
            id = R.id.ChannelsDescription;
            LinearLayout channelsDescription = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (channelsDescription == null) {
                break missingId;
            }

            id = R.id.ad_banner;
            LinearLayout adBanner = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (adBanner == null) {
                break missingId;
            }

            id = R.id.ad_custom;
            SquareImageView adCustom = (SquareImageView) ViewBindings.findChildViewById(rootView, id);
            if (adCustom == null) {
                break missingId;
            }

            id = R.id.channel_details;
            LinearLayout channelDetails = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (channelDetails == null) {
                break missingId;
            }

            id = R.id.channelImage;
            CircleImageView channelImage = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
            if (channelImage == null) {
                break missingId;
            }

            id = R.id.channelsCat;
            TextView channelsCat = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (channelsCat == null) {
                break missingId;
            }

            id = R.id.channelsRecycler;
            RecyclerView channelsRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (channelsRecycler == null) {
                break missingId;
            }

            id = R.id.channelsTitle;
            TextView channelsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (channelsTitle == null) {
                break missingId;
            }

            id = R.id.content_player;
            LinearLayout contentPlayer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentPlayer == null) {
                break missingId;
            }

            id = R.id.live;
            LinearLayout live = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (live == null) {
                break missingId;
            }

            id = R.id.live_txt;
            TextView liveTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (liveTxt == null) {
                break missingId;
            }

            id = R.id.native_ad;
            LinearLayout nativeAd = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (nativeAd == null) {
                break missingId;
            }

            id = R.id.progress_content;
            ProgressBar progressContent = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressContent == null) {
                break missingId;
            }

            id = R.id.related;
            TextView related = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (related == null) {
                break missingId;
            }

            id = R.id.share_btn_player;
            ImageButton shareBtnPlayer = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (shareBtnPlayer == null) {
                break missingId;
            }

            // The root cast runs only after all fifteen lookups succeed. A root of another type
            // throws ClassCastException at this point.
            return new PlayerContentsBinding((RelativeLayout) rootView, adBanner, adCustom,
                  channelDetails, channelImage, channelsCat, channelsRecycler, channelsTitle,
                  contentPlayer, nativeAd, progressContent, shareBtnPlayer);
        }
        // getResourceName renders the numeric id as its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
