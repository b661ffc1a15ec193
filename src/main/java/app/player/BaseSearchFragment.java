/*
 * Hilt base for SearchFragment, inflated from fragment_search, that creates its dependency
 * component lazily under a lock and wraps the host context so it is tied to that component. The
 * first attach, through either onAttach overload, casts the component to SearchCallback and calls
 * onSearch, guarded by the injected flag; getContext, the layout inflater and the view model
 * factory then go through Hilt's wrappers.
 */
package app.player;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.elvador.appinventer.R;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import f7.Base64Utils;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseSearchFragment
        extends androidx.fragment.app.Fragment
        implements GeneratedComponentManager<Object> {
    /**
     * Shared by both onAttach overloads; it is set before onSearch runs and never reset.
     */
    public boolean injected;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock;
    public ContextWrapper contextWrapper;

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            // Double-checked: the lock is taken only while no manager exists, and the re-check
            // inside it keeps creation to one.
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
        // The reattach check runs before initContextWrapper, so a wrong-activity reattach fails
        // before the injection step.
        dagger.hilt.internal.Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            SearchCallback callback = (SearchCallback) generatedComponent();
            SearchFragment fragment = (SearchFragment) this;
            callback.onSearch();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // super runs first so that super.getContext() exists before the wrapper is built from it.
        if (!injected) {
            injected = true;
            SearchCallback callback = (SearchCallback) generatedComponent();
            SearchFragment fragment = (SearchFragment) this;
            callback.onSearch();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        // A fresh wrapper per call, built from the superclass inflater rather than from
        // contextWrapper.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(bundle), this));
    }

    @Override
    public final Context getContext() {
        // Returns null only while detached and never wrapped.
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
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public BaseSearchFragment() {
        // This is the only constructor, so every subclass inflates fragment_search.
        super(R.layout.fragment_search);
        componentLock = new Object();
        injected = false;
    }
}
