/*
 * Adds a suppressed exception by calling Throwable.addSuppressed directly, except when the SDK
 * level is known to be below 19, where it uses the reflective base version. SdkVersion reads
 * Build.VERSION.SDK_INT by reflection once. Off Android, on any error, or for a non-positive value
 * it stays null, and then the direct call is used.
 */
package errors.android

import errors.compat.ThrowableSuppressor

open class AndroidThrowableSuppressor : ThrowableSuppressor() {

    final override fun addSuppressedSafely(cause: Throwable, exception: Throwable) {
        if (SdkVersion.sdkInt != null && SdkVersion.sdkInt!! < 19) return super.addSuppressedSafely(
            cause,
            exception
        )
        cause.addSuppressed(exception)
    }

    object SdkVersion {

        @JvmField
        val sdkInt: Int?

        init {
            var value: Int?
            try {
                val clazz = Class.forName("android.os.Build\$VERSION")
                val field = clazz.getField("SDK_INT")
                val fieldValue = field[null]
                value = if (fieldValue is Int) fieldValue else null
            } catch (e: Throwable) {
                value = null
            }

            sdkInt = if (value != null && value > 0) value else null
        }
    }
}
