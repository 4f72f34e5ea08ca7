/*
 * Calls Throwable.addSuppressed through reflection, so a runtime without that method just skips
 * the call, and newHandler supplies a StorageRandom as the default BitSource. ThrowableMethods
 * scans Throwable's public methods once, on first use, for addSuppressed with a single Throwable
 * parameter. If none is found, addSuppressedSafely does nothing.
 */
package errors.compat

import app.random.BitSource
import app.random.StorageRandom
import java.lang.reflect.Method

open class ThrowableSuppressor {

    open fun addSuppressedSafely(cause: Throwable, exception: Throwable) {
        if (ThrowableMethods.addSuppressedMethod != null) ThrowableMethods.addSuppressedMethod!!.invoke(cause, exception)
    }

    open fun newHandler() : BitSource {
        return StorageRandom()
    }

    object ThrowableMethods {

        @JvmField
        val addSuppressedMethod: Method?

        init {
            val methods = Throwable::class.java.methods

            var found: Method? = null
            var i = 0
            val iLength = methods.size
            while (i < iLength) {
                val it = methods[i]
                // Checking the single Throwable parameter, not just the name, selects the exact
                // overload.
                if (it.name == "addSuppressed" && it.parameterTypes.size == 1 && it.parameterTypes[0] == Throwable::class.java) {
                    found = it
                    break
                }
                ++i
            }
            addSuppressedMethod = found

            // Looks up getSuppressed; the result is not kept.
            i = 0
            val iLength5 = methods.size
            while (i < iLength5) {
                val element = methods[i]
                if (element.name == "getSuppressed") {
                    break
                }
                ++i
            }
        }
    }
}
