package app.player;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.elvador.appinventer.fragments.HomeFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

import f7.Base64Utils;
import q5.ViewModelFactories;
import s5.ComponentManager;

/**
 * Hilt base for HomeFragment. Its component is cast to Callback, and onComplete runs once on the
 * first attach.
 */
public abstract class BaseHomeFragment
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
        // A repeat attach must use the activity the existing wrapper was created for.
        Base64Utils.checkState(wrapper == null || dagger.hilt.android.internal.managers.f_2.b(wrapper) == activity,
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
    public final void K0(Context context) {
        // super runs first so that super.q0() is set before it gets wrapped.
        super.K0(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            Callback callback = (Callback) generatedComponent();
            HomeFragment fragment = (HomeFragment) this;
            callback.onComplete();
        }
    }

    @Override
    public final LayoutInflater Q0(Bundle bundle) {
        return LayoutInflater.from(new ViewComponentManager$FragmentContextWrapper(super.Q0(bundle), this));
    }

    @Override
    public final Context q0() {
        if (super.q0() == null && contextWrapper == null) {
            // Returns null only while neither a base context nor a wrapper exists.
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    /**
     * Creates the Hilt context wrapper around the base context once.
     */
    public final void initContextWrapper() {
        // Built once; later calls keep the first wrapper even if the base context changes.
        if (contextWrapper == null) {
            contextWrapper = new ViewComponentManager$FragmentContextWrapper(super
                    .q0(), this);
        }
    }

    @Override
    public final androidx.lifecycle.d0_2.b_2 S() {
        return ViewModelFactories.fragmentFactory(this, super.S());
    }

    public BaseHomeFragment() {
        componentLock = new Object();
        injected = false;
    }

    public BaseHomeFragment(int layoutId) {
        super(layoutId);
        componentLock = new Object();
        injected = false;
    }
}
