package io.sentry.android.core;

import io.sentry.SentryLevel;
import io.sentry.SentryOptions;

public final class e_2 implements Runnable {
  // task to run
  public final Runnable d;
  // name of the task, logged when it fails
  public final String e;
  // host whose logger reports failures
  public final SentryOptions c;

  public e_2(SentryOptions options, Runnable runnable, String description) {
    this.c = options;
    this.d = runnable;
    this.e = description;
  }

  @Override
  public void run() {
    // Throwable is caught, Errors included, so a failing task never reaches the thread running it.
    try {
      d.run();
    } catch (Throwable t) {
      // With a null name, the failure is silent.
      if (e != null) {
        c.getLogger().log(SentryLevel.WARNING, "Failed to execute ".concat(e));
      }
    }
  }
}
