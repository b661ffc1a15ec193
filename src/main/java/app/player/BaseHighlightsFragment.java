package app.player;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.elvador.appinventer.fragments.HighlightsFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

import f7.Base64Utils;
import q5.ViewModelFactories;
import s5.ComponentManager;

/**
 * Hilt base for HighlightsFragment. Its component is cast to ActionCallback and notified once, on
 * the first attach.
 */
public abstract class BaseHighlightsFragment
        extends androidx.fragment.app.n
        implements ComponentManager {
    public boolean injected;
    public ViewComponentManager$FragmentContextWrapper contextWrapper;
    public volatile dagger.hilt.android.internal.managers.f_2 componentManager;
    public final Object componentLock;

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
        Base64Utils.checkState(wrapper == null || dagger.hilt.android.internal.managers.f_2.b(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // The flag is never reset, so a later attach does not inject again.
        if (!injected) {
            injected = true;
            ActionCallback callback = (ActionCallback) generatedComponent();
            HighlightsFragment fragment = (HighlightsFragment) this;
            callback.onAction();
        }
    }

    @Override
    public final void K0(Context context) {
        // super runs first because the wrapper is built from super.q0(), which must already be
        // set.
        super.K0(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            ActionCallback callback = (ActionCallback) generatedComponent();
            HighlightsFragment fragment = (HighlightsFragment) this;
            callback.onAction();
        }
    }

    @Override
    public final LayoutInflater Q0(Bundle bundle) {
        return LayoutInflater.from(new ViewComponentManager$FragmentContextWrapper(super.Q0(bundle), this));
    }

    @Override
    public final Context q0() {
        // Before any attach this returns null instead of wrapping a missing context.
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
        // ViewModels come through the Hilt fragment factory, which wraps the default one.
        return ViewModelFactories.fragmentFactory(this, super.S());
    }

    public BaseHighlightsFragment() {
        componentLock = new Object();
        injected = false;
    }

    public BaseHighlightsFragment(int layoutId) {
        super(layoutId);
        componentLock = new Object();
        injected = false;
    }
}
