/*
 * Routes addSuppressed to the platform Throwable.addSuppressed when the SDK level is KITKAT or
 * higher or unreadable, and otherwise to the PlatformSuppression base implementation.
 */
package app.suppression

import android.os.Build
import platform.PlatformSuppression

open class SuppressionCompat : PlatformSuppression() {
    final override fun addSuppressed(cause: Throwable, exception: Throwable) {
        val sdkInt = SdkIntHolder.sdkInt
        // A null level means the Build field could not be read, or was not a positive Int.
        if (sdkInt === null || sdkInt >= Build.VERSION_CODES.KITKAT) {
            cause.addSuppressed(exception)
        } else {
            super.addSuppressed(cause, exception)
        }
    }

    object SdkIntHolder {
        // Read reflectively so the class also loads where android.os.Build is absent
        @JvmField
        val sdkInt: Int? = try {
            val sdkIntFieldName = "SDK_INT"
            Class.forName("android.os.Build\$VERSION")
                .getField(sdkIntFieldName)
                .get(null).let { if (it is Int) it else null }
                ?.let { if (it > 0) it else null }
        } catch (t: Throwable) {
            null
        }
    }
}
