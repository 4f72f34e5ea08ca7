package coroutine.support

import kotlin.coroutines.CoroutineContext

/**
 * Base of a continuation state: its context, and the release of its intercepted continuation.
 */
abstract class BaseContinuation {
    abstract fun getResultContext(): CoroutineContext

    open fun proxyImmutability() {
    }
}
