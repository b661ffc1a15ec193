/*
 * Hilt base for ChannelsFragment: it lazily creates a FragmentComponentManager, wraps the
 * fragment's context and layout inflater with it, and on the first attach casts the component to
 * LoadCallback and calls injectLoad. The lazy component, the cached context wrapper and the
 * injected flag are shared by the methods, so attach must come first; getContext, inflation and
 * the view model factory rely on the wrapper or component it sets up.
 */
package app.player;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.elvador.appinventer.fragments.ChannelsFragment;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import f7.Base64Utils;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseChannelsFragment
        extends androidx.fragment.app.Fragment
        implements GeneratedComponentManager<Object> {
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper contextWrapper;
    public boolean injected;
    public final Object componentLock;

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            // Second null check inside the lock stops two threads that both saw null from creating
            // two managers.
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
        // Guard against reattaching to another activity: the cached wrapper is built once and
        // never replaced, so it would still refer to the first activity.
        dagger.hilt.internal.Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            LoadCallback callback = (LoadCallback) generatedComponent();
            ChannelsFragment fragment = (ChannelsFragment) this;
            callback.injectLoad();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // This flag is shared with onAttach(Activity), so the component callback runs on the first attach only.
        if (!injected) {
            injected = true;
            LoadCallback callback = (LoadCallback) generatedComponent();
            ChannelsFragment fragment = (ChannelsFragment) this;
            callback.injectLoad();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        // Each call builds a new wrapper around the superclass inflater rather than reusing
        // contextWrapper.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(bundle), this));
    }

    @Override
    public final Context getContext() {
        // Null means not attached yet: neither a base context nor an earlier wrapper exists.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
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
        // Hilt's factory wraps the default one so Hilt view models can be created with injected
        // arguments.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public BaseChannelsFragment() {
        componentLock = new Object();
        injected = false;
    }

    /**
     * A caller passing a layout id gets it inflated by the superclass; the no-argument constructor
     * leaves inflation to the subclass.
     */
    public BaseChannelsFragment(int layoutId) {
        super(layoutId);
        componentLock = new Object();
        injected = false;
    }
}
