/*
 * Thread factory that makes daemon threads, so they do not keep the JVM alive. Each thread is
 * named with the next value of the counter passed in, and factories can share that counter.
 */
package threading;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class DaemonThreadFactory implements ThreadFactory {
   public final AtomicInteger counter;

   public DaemonThreadFactory(AtomicInteger counter) {
      this.counter = counter;
   }

   @Override
   public final Thread newThread(Runnable runnable) {
      // incrementAndGet names the first thread "CommonPool-worker-1" when the counter starts at 0.
      Thread thread = new Thread(runnable, "CommonPool-worker-" + Integer.valueOf(counter.incrementAndGet()));
      thread.setDaemon(true);
      return thread;
   }
}
