/*
 * Gives the player fragment a Hilt component that is created on first demand and a context wrapper
 * built from the attached host context. Attaching, through either onAttach overload, wraps the
 * context and runs the component's injection callback once per instance; afterwards getContext
 * hands out the wrapper, the inflater is wrapped on each request and view models come from Hilt's
 * default factory.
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

/**
 * Hilt base for PlayerFragment, using the fragment_player layout. The component is cast to
 * PlaybackCallback.
 */
public abstract class BasePlayerFragment
        extends androidx.fragment.app.Fragment
        implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    /**
     * Null until generatedComponent first runs; volatile so the unlocked read sees a manager
     * another thread finished building.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock;
    /**
     * One-shot flag; once true it stays true for the life of the instance, including across detach
     * and reattach.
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
        ContextWrapper wrapper = this.contextWrapper;
        // Rejects a reattach to a different activity, because initContextWrapper keeps the first
        // wrapper and would not rebuild it.
        dagger.hilt.internal.Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            PlaybackCallback callback = (PlaybackCallback) generatedComponent();
            PlayerFragment fragment = (PlayerFragment) this;
            callback.injectPlayback();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // This flag is shared with onAttach(Activity), so injectPlayback runs only on the first attach.
        if (!injected) {
            injected = true;
            PlaybackCallback callback = (PlaybackCallback) generatedComponent();
            PlayerFragment fragment = (PlayerFragment) this;
            callback.injectPlayback();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(bundle), this));
    }

    @Override
    public final Context getContext() {
        // Once wrapped, the wrapper stays the answer, even if the base context later becomes null
        // after detach.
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
        // Hilt wraps the superclass factory so injected view models and plain ones both resolve.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public BasePlayerFragment() {
        // The layout goes to the superclass, so no onCreateView override is needed to inflate it.
        super(R.layout.fragment_player);
        componentLock = new Object();
        injected = false;
    }

    public BasePlayerFragment(int layoutId) {
        super(layoutId);
        componentLock = new Object();
        injected = false;
    }
}
