// Stand-in for the licensing library's checker that LicenseResultStub reports to. The licence
// server can't be reached, and no result is ever accepted.
package com.github.javiersantos.licensing;

import app.licensing.LicenseResultStub;

public class LibraryChecker {
    /** The result code for a refused licence. */
    public static final int b = 0x123;

    public abstract static class ResultListener extends LicenseResultStub {
        public LibraryChecker b;
    }
}
