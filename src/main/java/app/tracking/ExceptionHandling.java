package app.tracking;

import com.google.android.material.behavior.SwipeDismissBehavior;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;
import threading.ExceptionHandlerImpl;

public final class ExceptionHandling {
    public ExceptionHandling(SwipeDismissBehavior swipeDismissBehavior) {
        swipeDismissBehavior.getClass();
        // Each value is clamped to the range 0 to 1, which leaves 0.1 and 0.6 unchanged.
        swipeDismissBehavior.setStartAlphaSwipeDistance(0.1f);
        swipeDismissBehavior.setEndAlphaSwipeDistance(0.6f);
        swipeDismissBehavior.setSwipeDirection(0);
    }

    /**
     * Passes the throwable to the context's CoroutineExceptionHandler if one exists, otherwise to
     * the global handling.
     */
    public static final void handleCoroutineException(CoroutineContext context, Throwable th) {
        try {
            CoroutineExceptionHandler coroutineExceptionHandler = context.get(CoroutineExceptionHandler.Key);
            if (coroutineExceptionHandler != null) {
                coroutineExceptionHandler.handleException(context, th);
                return;
            }
        } catch (Throwable th2) {
            // If the handler throws something other than th, the new throwable is wrapped and th
            // is passed to addSuppressed. A rethrow of th itself goes on unchanged.
            if (th != th2) {
                RuntimeException runtimeException = new RuntimeException("Exception while trying to handle coroutine exception", th2);
                runtimeException.addSuppressed(th);
                th = runtimeException;
            }
            Thread.currentThread().getUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), th);
            return;
        }
        // No handler in the context: fall back to the global handling
        Thread.currentThread().getUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), th);
    }
}
