/*
 * Hilt base for HomeFragment: it holds a lazily built dependency component, a wrapped context and
 * a one-shot injection flag, and on the first attach it casts the component to Callback and calls
 * onComplete. generatedComponent creates the component on demand; onAttach builds the context
 * wrapper that getContext later returns, and inflation and view model creation are routed through
 * the same Hilt helpers.
 */
package app.player;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.elvador.appinventer.fragments.HomeFragment;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import f7.Base64Utils;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseHomeFragment
        extends androidx.fragment.app.Fragment
        implements GeneratedComponentManager<Object> {
    /**
     * Guards the onComplete call so it happens once per instance, whichever onAttach overload runs
     * first.
     */
    public boolean injected;
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock;

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Built only under componentLock, after a second null check, so concurrent callers
                // share one manager.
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
        // checkState accepts a first attach or a reattach to the same activity; anything else
        // throws IllegalStateException with the message below.
        dagger.hilt.internal.Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            Callback callback = (Callback) generatedComponent();
            HomeFragment fragment = (HomeFragment) this;
            callback.onComplete();
        }
    }

    @Override
    public final void onAttach(Context context) {
        // super runs first so that super.getContext() is set before it gets wrapped.
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            Callback callback = (Callback) generatedComponent();
            HomeFragment fragment = (HomeFragment) this;
            callback.onComplete();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(bundle), this));
    }

    @Override
    public final Context getContext() {
        // Before attach both are null, so callers get null rather than an unwrapped context.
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
        // The returned factory falls back to the superclass default factory passed in here.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public BaseHomeFragment() {
        componentLock = new Object();
        injected = false;
    }

    /**
     * Lets a subclass pick the layout the superclass inflates; the no-argument form sets none.
     */
    public BaseHomeFragment(int layoutId) {
        super(layoutId);
        componentLock = new Object();
        injected = false;
    }
}
