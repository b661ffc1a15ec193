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
 * Hilt base for AdFragment, using the fragment_ad layout. It supplies a wrapped context, a lazily
 * built component and one-time injection.
 */
public abstract class BaseAdFragment
        extends androidx.fragment.app.m_2
        implements ComponentManager {
    public ViewComponentManager$FragmentContextWrapper contextWrapper;
    public volatile dagger.hilt.android.internal.managers.f_2 componentManager;
    public final Object componentLock;
    public boolean injected;

    @Override
    public final Object generatedComponent() {
        // Double-checked lock: the volatile field lets readers skip the lock once the manager is
        // published, and the lock stops two threads from each building one.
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
        ViewComponentManager$FragmentContextWrapper wrapper = contextWrapper;
        // A second attach must come from the same activity the existing wrapper was built for.
        Base64Utils.checkState(wrapper == null || dagger.hilt.android.internal.managers.f_2.b(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // Both attach paths may run, and this flag makes the callback fire only once.
        if (!injected) {
            injected = true;
            ReadyCallback callback = (ReadyCallback) generatedComponent();
            AdFragment adFragment = (AdFragment) this;
            callback.onReady();
        }
    }

    @Override
    public final void K0(Context context) {
        // The base context must be set before the wrapper is built from it.
        super.K0(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            ReadyCallback callback = (ReadyCallback) generatedComponent();
            AdFragment adFragment = (AdFragment) this;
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
        return ViewModelFactories.fragmentFactory(this, super.S());
    }

    public BaseAdFragment() {
        super(R.layout.fragment_ad);
        componentLock = new Object();
        injected = false;
    }
}
