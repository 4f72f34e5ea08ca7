package io.sentry.android.core;

import android.os.SystemClock;

import java.util.Date;
import java.util.concurrent.TimeUnit;


public final class f0_2 {

  // shared instance
  public static final f0_2 e = new f0_2();

  // start time as a date
  public Date d;
  // uptime in millis at start
  public Long a;
  // uptime in millis at end
  public Long b;
  // whether the start was cold; set only once
  public Boolean c = null;

  public final synchronized void c(final long startUptimeMillis, final Date startDate) {
    // Only the first complete start is kept; later calls are ignored.
    if (this.d != null && this.a != null) {
      return;
    }

    this.d = startDate;
    this.a = startUptimeMillis;
  }

  public final synchronized void d(final boolean isColdStart) {
    // The first value wins, like the start time.
    if (c != null) {
      return;
    }
    c = isColdStart;
  }

  // duration from start to end, or null when incomplete or a minute or longer
  public final synchronized Long a() {
    // The cold-start flag is also required, so the duration stays null until d() has run.
    if (a == null || b == null || c == null) {
      return null;
    }

    // Start 1000 and end 4000 give 3000; 60000 or more gives null.
    final long durationMillis = b - a;
    if (durationMillis >= TimeUnit.MINUTES.toMillis(1)) {
      return null;
    }
    return durationMillis;
  }

  /**
   * Each call overwrites the end, so the last call counts.
   */
  public final synchronized void b() {
    b = SystemClock.uptimeMillis();
  }
}
