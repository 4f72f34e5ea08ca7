package threading;

import kotlin.coroutines.CoroutineContext;

/**
 * The global handling of an exception that no handler in the coroutine context took: it goes to the current
 * thread's uncaught-exception handler.
 */
public final class ExceptionHandlerImpl {
   private ExceptionHandlerImpl() {
   }

   public static void handle(CoroutineContext context, Throwable exception) {
      Thread thread = Thread.currentThread();
      thread.getUncaughtExceptionHandler().uncaughtException(thread, exception);
   }
}
