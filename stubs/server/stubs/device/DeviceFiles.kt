// Stand-in for the device's app storage. Robolectric puts the app's files under a temp folder with a
// random number, which may hold "999" and so trip the splash's emulator check (which ends the process);
// on a device the path is fixed. This shadow gives the files dir a fixed path of that kind.
package stubs.device

import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowContextImpl
import java.io.File

@Implements(className = "android.app.ContextImpl")
class DeviceFiles : ShadowContextImpl() {
    @Implementation
    fun getFilesDir(): File = dir.apply { mkdirs() }

    companion object {
        /** The files dir; a test clears it first. */
        @JvmStatic
        val dir = File(System.getProperty("java.io.tmpdir"), "device/data/com.elvador.appinventer/files")
    }
}
