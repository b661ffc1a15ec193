/*
 * Hilt base for HighlightsFragment that gives the fragment its own dependency component, created
 * lazily and once, and a context wrapper tied to that component. Either onAttach overload builds
 * the wrapper and, on the first attach only, casts the component to ActionCallback and calls
 * onAction; getContext then returns the wrapper instead of the raw host context, and inflation and
 * view model creation go through Hilt helpers.
 */
package app.player;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.elvador.appinventer.fragments.HighlightsFragment;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import f7.Base64Utils;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseHighlightsFragment
        extends androidx.fragment.app.Fragment
        implements GeneratedComponentManager<Object> {
    public boolean injected;
    public ContextWrapper contextWrapper;
    /**
     * Read outside the lock on the fast path, which is why it is volatile; written only inside
     * componentLock.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock;

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // Example: a first attach to activity A builds a wrapper around A; a later attach to
        // activity B fails here rather than keep using A.
        dagger.hilt.internal.Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            // The flag is set before the callback, so an exception thrown by onAction still
            // prevents a retry on the next attach.
            injected = true;
            ActionCallback callback = (ActionCallback) generatedComponent();
            HighlightsFragment fragment = (HighlightsFragment) this;
            callback.onAction();
        }
    }

    @Override
    public final void onAttach(Context context) {
        // super runs first because the wrapper is built from super.getContext(), which must already be
        // set.
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            ActionCallback callback = (ActionCallback) generatedComponent();
            HighlightsFragment fragment = (HighlightsFragment) this;
            callback.onAction();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(bundle), this));
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        // Builds the wrapper lazily if attach has not yet, as long as a base context exists.
        initContextWrapper();
        return contextWrapper;
    }

    /**
     * Creates the Hilt context wrapper around the base context once.
     */
    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super
                    .getContext(), this);
        }
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public BaseHighlightsFragment() {
        componentLock = new Object();
        injected = false;
    }

    /**
     * Same setup as the no-argument constructor, with the layout handed to the superclass for
     * inflation.
     */
    public BaseHighlightsFragment(int layoutId) {
        super(layoutId);
        componentLock = new Object();
        injected = false;
    }
}
