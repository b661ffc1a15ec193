// Stand-in for the PiracyChecker licence library. A licence check stays in force: when started this
// checker always refuses, calling its deny callback.
package com.github.javiersantos.piracychecker;

import android.content.Context;

public class PiracyChecker {
    /** Called when the licence is allowed; never, here. */
    public AllowCallback b;
    /** Called when the licence is refused. */
    public DoNotAllowCallback c;
    public final Context context;
    public final String[] signatures;

    public PiracyChecker(Context context, String... signatures) {
        this.context = context;
        this.signatures = signatures;
    }

    public void start() {
        if (c != null) {
            c.doNotAllow(PiracyCheckerError.SIGNATURE_NOT_VALID, null);
        }
    }

    public interface AllowCallback {
        void allow();
    }

    public interface DoNotAllowCallback {
        void doNotAllow(PiracyCheckerError error, Object pirateApp);
    }

    public enum PiracyCheckerError {
        SIGNATURE_NOT_VALID
    }
}
