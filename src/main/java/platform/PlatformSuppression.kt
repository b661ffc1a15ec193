package platform

/** Attaches a suppressed exception where Throwable has no direct call for it: by reflection, if the method exists. */
open class PlatformSuppression {
    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        Throwable::class.java.methods.firstOrNull { it.name == "addSuppressed" }?.invoke(cause, exception)
    }
}
