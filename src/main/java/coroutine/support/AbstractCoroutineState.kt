package coroutine.support

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/**
 * Instances are never created, because the init block always throws.
 */
abstract class AbstractCoroutineState : BaseContinuation() {

    @Transient
    @JvmField
    var continuation: Continuation<Any?>? = null

    init {
        // Instances of this type cannot be created.
        throw NullPointerException()
    }

    // No context is available here, so this always fails.
    final override fun getResultContext(): CoroutineContext {
        return null!!
    }

    final override fun proxyImmutability() {
        val intercepted = continuation
        // A continuation that is this object itself needs no release. Any other non-null one makes
        // this method fail.
        if (intercepted != null && intercepted !== this) {
            // No interceptor is available to release it, so this always fails.
            null!!
        }
        // Marks the state as finished so the release is not attempted again.
        continuation = CompletedContinuation
    }
}
