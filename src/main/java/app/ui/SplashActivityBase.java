package app.ui;

import androidx.lifecycle.d0_2;

import com.elvador.appinventer.R;

public abstract class SplashActivityBase extends e.h_2 implements s5.b_2 {
    /**
     * Volatile so the unlocked read in J never sees a half-built manager.
     */
    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object J() {
        // Checked again under the lock so two threads cannot both create a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.a_2(this);
                }
            }
        }

        return this.componentManager.J();
    }

    public SplashActivityBase() {
        i(new SplashInjector(this));
    }

    public SplashActivityBase(int layoutResID) {
        // The splash layout is always used; the argument is not read.
        super(R.layout.activity_splash);
        i(new SplashInjector(this));
    }

    @Override
    public final d0_2.b_2 S() {
        return q5.a_2.a(this, super.S());
    }
}
