package app.player;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.elvador.appinventer.fragments.ChannelsFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

import f7.Base64Utils;
import q5.ViewModelFactories;
import s5.ComponentManager;

/**
 * Hilt base for ChannelsFragment. The int constructor passes a layout id to the superclass.
 */
public abstract class BaseChannelsFragment
        extends androidx.fragment.app.n
        implements ComponentManager {
    public volatile dagger.hilt.android.internal.managers.f_2 componentManager;
    public ViewComponentManager$FragmentContextWrapper contextWrapper;
    public boolean injected;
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
        // Reattaching to another activity fails this check, because the wrapper keeps the first
        // one.
        Base64Utils.checkState(wrapper == null || dagger.hilt.android.internal.managers.f_2.b(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ChannelsCallback callback = (ChannelsCallback) generatedComponent();
            ChannelsFragment fragment = (ChannelsFragment) this;
            callback.onReady();
        }
    }

    @Override
    public final void K0(Context context) {
        super.K0(context);
        initContextWrapper();
        // This flag is shared with J0, so the component callback runs on the first attach only.
        if (!injected) {
            injected = true;
            ChannelsCallback callback = (ChannelsCallback) generatedComponent();
            ChannelsFragment fragment = (ChannelsFragment) this;
            callback.onReady();
        }
    }

    @Override
    public final LayoutInflater Q0(Bundle bundle) {
        // Inflated views get a wrapped context, so view-level lookups reach this fragment's
        // component.
        return LayoutInflater.from(new ViewComponentManager$FragmentContextWrapper(super.Q0(bundle), this));
    }

    @Override
    public final Context q0() {
        // Returns null only when there is neither a base context nor a wrapper.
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

    public BaseChannelsFragment() {
        componentLock = new Object();
        injected = false;
    }

    public BaseChannelsFragment(int layoutId) {
        super(layoutId);
        componentLock = new Object();
        injected = false;
    }
}
