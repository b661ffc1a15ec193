/*
 * Hilt base for the ad dialog fragment: it builds its dependency component lazily, wraps the host
 * context so lookups reach that component, and runs the component's onReady callback once on first
 * attach. generatedComponent, both onAttach overloads and getContext share the componentManager,
 * contextWrapper and injected fields; attach must happen before getContext can return non-null,
 * and views inflate through a wrapped inflater.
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

public abstract class BaseAdFragment
        extends androidx.fragment.app.DialogFragment
        implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    /**
     * volatile so the double-checked locking in generatedComponent publishes a fully built manager
     * to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock;
    /**
     * Set before onReady is called, so a second attach through either overload skips it.
     */
    public boolean injected;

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
        ContextWrapper wrapper = contextWrapper;
        // Throws IllegalStateException when a wrapper already exists whose activity differs from
        // the new one, since the cached wrapper would point at the old activity.
        dagger.hilt.internal.Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ReadyCallback callback = (ReadyCallback) generatedComponent();
            AdFragment adFragment = (AdFragment) this;
            callback.onReady();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            ReadyCallback callback = (ReadyCallback) generatedComponent();
            AdFragment adFragment = (AdFragment) this;
            callback.onReady();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(bundle), this));
    }

    @Override
    public final Context getContext() {
        // Returns null only before first attach; once the wrapper exists it is returned even if
        // the base context has since been cleared.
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

    public BaseAdFragment() {
        // Passing the layout id lets the superclass inflate fragment_ad without an onCreateView
        // override.
        super(R.layout.fragment_ad);
        componentLock = new Object();
        injected = false;
    }
}
