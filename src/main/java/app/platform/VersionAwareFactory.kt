/*
 * Chooses a BitSource by platform level: StorageRandom below API 24 and ThreadLocalRandomProvider
 * otherwise. The level comes from a reflective read done once, when SdkVersionHolder is first
 * used.
 */
package app.platform

import app.random.StorageRandom
import app.random.threadlocal.ThreadLocalRandomProvider
import errors.android.AndroidThrowableSuppressor
import app.random.BitSource

open class VersionAwareFactory : AndroidThrowableSuppressor() {
    final override fun newHandler(): BitSource {
        val version = SdkVersionHolder.sdkVersion
        // An unknown version (null) also gets ThreadLocalRandomProvider; for example, 23 gives
        // StorageRandom.
        return if (version != null && version < 24) StorageRandom() else ThreadLocalRandomProvider()
    }

    object SdkVersionHolder {
        // Build.VERSION.SDK_INT read reflectively; null when unavailable or not positive
        val sdkVersion: Int? = try {
            val clazz = Class.forName("android.os.Build\$VERSION")
            val value = clazz.getField("SDK_INT").get(null)
            if (value is Int && value > 0) value else null
        } catch (throwable: Throwable) {
            null
        }
    }
}
