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
 * Hilt base for SearchFragment, using the fragment_search layout. The component is cast to
 * SearchCallback.
 */
public abstract class BaseSearchFragment
        extends androidx.fragment.app.n
        implements ComponentManager {
    public boolean injected;
    public volatile dagger.hilt.android.internal.managers.f_2 componentManager;
    public final Object componentLock;
    public ViewComponentManager$FragmentContextWrapper contextWrapper;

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
            SearchCallback callback = (SearchCallback) generatedComponent();
            SearchFragment fragment = (SearchFragment) this;
            callback.onSearch();
        }
    }

    @Override
    public final void K0(Context context) {
        super.K0(context);
        initContextWrapper();
        // super runs first so that super.q0() exists before the wrapper is built from it.
        if (!injected) {
            injected = true;
            SearchCallback callback = (SearchCallback) generatedComponent();
            SearchFragment fragment = (SearchFragment) this;
            callback.onSearch();
        }
    }

    @Override
    public final LayoutInflater Q0(Bundle bundle) {
        // Inflated views get a wrapped context, so they resolve against this fragment's component.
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

    public BaseSearchFragment() {
        super(R.layout.fragment_search);
        componentLock = new Object();
        injected = false;
    }
}
