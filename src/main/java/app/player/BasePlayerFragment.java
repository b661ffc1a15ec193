package app.player;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.elvador.appinventer.R;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

import f7.Base64Utils;
import q5.ViewModelFactories;
import s5.ComponentManager;

/**
 * Hilt base for PlayerFragment, using the fragment_player layout. The component is cast to
 * PlayerCallback.
 */
public abstract class BasePlayerFragment
        extends androidx.fragment.app.n
        implements ComponentManager {
    public ViewComponentManager$FragmentContextWrapper contextWrapper;
    public volatile dagger.hilt.android.internal.managers.f_2 componentManager;
    public final Object componentLock;
    public boolean injected;

    @Override
    public final Object generatedComponent() {
        // The component manager is built at most once under componentLock. The volatile read
        // avoids taking the lock after it is published.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.f_2(this);
                }
            }
        }
        return componentManager.J();
    }

    @Override
    public final void J0(Activity activity) {
        M = true;
        ViewComponentManager$FragmentContextWrapper wrapper = this.contextWrapper;
        // A different activity on a repeat attach fails this check, because the wrapper is already
        // bound.
        Base64Utils.checkState(wrapper == null || dagger.hilt.android.internal.managers.f_2.b(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            PlayerCallback callback = (PlayerCallback) generatedComponent();
            PlayerFragment fragment = (PlayerFragment) this;
            callback.onReady();
        }
    }

    @Override
    public final void K0(Context context) {
        super.K0(context);
        initContextWrapper();
        // This flag is shared with J0, so onReady runs only on the first attach.
        if (!injected) {
            injected = true;
            PlayerCallback callback = (PlayerCallback) generatedComponent();
            PlayerFragment fragment = (PlayerFragment) this;
            callback.onReady();
        }
    }

    @Override
    public final LayoutInflater Q0(Bundle bundle) {
        return LayoutInflater.from(new ViewComponentManager$FragmentContextWrapper(super.Q0(bundle), this));
    }

    @Override
    public final Context q0() {
        if (super.q0() == null && contextWrapper == null) {
            // Returns null only when there is neither a base context nor a wrapper.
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
            contextWrapper = new ViewComponentManager$FragmentContextWrapper(super
                    .q0(), this);
        }
    }

    @Override
    public final androidx.lifecycle.d0_2.b_2 S() {
        // ViewModels come through the Hilt fragment factory, which wraps the default one.
        return ViewModelFactories.fragmentFactory(this, super.S());
    }

    public BasePlayerFragment() {
        super(R.layout.fragment_player);
        componentLock = new Object();
        injected = false;
    }
}
