// Stand-in for the device under RootBeer's root check. On the JVM host RootBeer runs `which su` on the
// host machine, which always finds one; this shadow answers for the device instead: not rooted, unless
// a test's own call sets rooted.
package stubs.device

import com.scottyab.rootbeer.RootBeer
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@Implements(RootBeer::class)
class RootCheck {
    @Implementation
    fun isRooted(): Boolean = rooted

    companion object {
        @JvmStatic
        var rooted = false
    }
}
