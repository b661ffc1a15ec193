package app.ui;

import androidx.lifecycle.d0_2;

import com.elvador.appinventer.R;

/**
 * Hilt base of the main activity: holds the component manager and triggers injection.
 */
public abstract class MainActivityBase extends e.h_2 implements s5.b_2 {

    /**
     * Volatile so the unlocked read in J never sees a half-built manager.
     */
    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;

    public final Object componentLock = new Object();

    /**
     * Set by MainActivityInjector so injection happens once.
     */
    public boolean injected = false;

    public MainActivityBase() {
        i(new MainActivityInjector(this));
    }

    @Override
    public final Object J() {
        // Double-checked locking: the lock is taken only while no manager exists, so one is made
        // at most once.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.a_2(this);
                }
            }
        }
        return componentManager.J();
    }

    public MainActivityBase(int contentLayoutId) {
        // The main layout is always used; the argument is not read.
        super(R.layout.activity_main);
        i(new MainActivityInjector(this));
    }

    @Override
    public final d0_2.b_2 S() {
        return q5.a_2.a(this, super.S());
    }
}
