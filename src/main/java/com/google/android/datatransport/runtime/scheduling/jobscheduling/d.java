/*
 * One callback object serves three screens, chosen by kind. As a LiveData observer, it turns
 * ApiResult states into PlayerFragment playback (kind 9) or SearchFragment layouts (any other
 * kind). As a download start listener, it updates UpdateFragment. Because onChanged treats every
 * kind but 9 as a search, the target's type has to match the kind, or the casts throw.
 */
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.view.View;

import androidx.lifecycle.Observer;

import com.elvador.appinventer.models.Channel;
import com.elvador.appinventer.models.ChannelItem;
import com.elvador.appinventer.models.Highlight;

import java.util.List;

import app.network.MainLayout;
import app.player.ChannelPlaybackKt;
import app.player.PlayerFragment;
import app.player.SearchFragment;
import app.player.SearchRefreshAction;
import app.player.UpdateFragment;
import f4.DownloadTask;
import network.ApiResult;

/**
 * Kind picks the target: 9 PlayerFragment's observer of its data, 10 SearchFragment's observer of its
 * results, 11 UpdateFragment's download start.
 */
public final class d implements Observer<Object>, DownloadTask.OnStartListener {
    public final Object target;
    public final int kind;

    public d(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 9 -> {
                PlayerFragment fragment = (PlayerFragment) target;
                // Loading puts up the shutter and the spinner, and they stay until playback or
                // showRetry changes them.
                if (value instanceof ApiResult.Loading) {
                    fragment.playerBinding.shutterView.setVisibility(View.VISIBLE);
                    fragment.playerBinding.progressBar.setVisibility(View.VISIBLE);
                } else if (value instanceof ApiResult.Success) {
                    fragment.getViewModel().loaded = true;
                    Object data = ((ApiResult.Success<?>) value).data;
                    // A highlight plays with its related highlights; a channel is resolved by its fields.
                    if (data instanceof Highlight) {
                        fragment.playHighlight((Highlight) data);
                    } else {
                        // Any payload that is not a Highlight is cast to ChannelItem, so another
                        // type would throw a ClassCastException here.
                        ChannelPlaybackKt.playChannel(fragment, (ChannelItem) data);
                    }
                } else if (value instanceof ApiResult.Error) {
                    // A failed load gives the player's retry layout rather than an error message.
                    ChannelPlaybackKt.showRetry(fragment);
                }
            }
            default -> {
                SearchFragment fragment = (SearchFragment) target;
                if (value instanceof ApiResult.Loading) {
                    fragment.stateHandler.showLayout(MainLayout.LoadingLayout.INSTANCE);
                } else if (value instanceof ApiResult.Success) {
                    fragment.stateHandler.showLayout(MainLayout.LoadedLayout.INSTANCE);
                    @SuppressWarnings("unchecked")
                    List<Channel> channels = (List<Channel>) ((ApiResult.Success<?>) value).data;
                    fragment.channelsAdapter.submitList(channels);
                    // The text tells that nothing matched.
                    fragment.getBinding().errorTxt.setVisibility(channels.isEmpty() ? View.VISIBLE : View.GONE);
                } else if (value instanceof ApiResult.Error) {
                    // The error layout shows the result's message, and its reload is a
                    // SearchRefreshAction built on this fragment.
                    fragment.stateHandler.showLayout(new MainLayout.ErrorLayout(
                            ((ApiResult.Error) value).getMessage(), new SearchRefreshAction(fragment)));
                }
            }
        }
    }

    @Override
    public final void onStart() {
        // The download has begun: its progress is now known.
        ((UpdateFragment) target).binding.downloadProgress.setIndeterminate(false);
    }
}
