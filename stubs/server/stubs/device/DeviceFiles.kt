// Stand-in for the device's app storage. Robolectric puts the app's files under a temp folder with a
// random number, which may hold "999" and so trip the splash's emulator check (which ends the process);
// on a device the path is fixed. This shadow gives the files dir a fixed path of that kind, inside the
// data dir that the package's record (PackageManager's ApplicationInfo.dataDir) names, as on a device.
package stubs.device

import android.content.Context
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowContextImpl
import java.io.File

@Implements(className = "android.app.ContextImpl")
class DeviceFiles : ShadowContextImpl() {
    @RealObject
    private lateinit var context: Context

    @Implementation
    fun getFilesDir(): File {
        if (context.packageName == dir.parentFile.name) {
            shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName)?.applicationInfo?.dataDir = dir.parent
        }
        return dir.apply { mkdirs() }
    }

    companion object {
        /** The files dir; a test clears it first. */
        @JvmStatic
        val dir = File(System.getProperty("java.io.tmpdir"), "device/data/com.elvador.appinventer/files")
    }
}
