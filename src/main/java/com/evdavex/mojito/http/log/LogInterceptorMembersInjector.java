/*
 * Static setters that write LogInterceptor's printer and level fields after construction,
 * replacing the defaults the constructor left there.
 */
package com.evdavex.mojito.http.log;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class LogInterceptorMembersInjector {
  public static void injectLogPrinter(LogInterceptor instance, LogPrinter logPrinter) {
    instance.logPrinter = logPrinter;
  }

  public static void injectLogLevel(LogInterceptor instance, LogInterceptor.Level logLevel) {
    instance.logLevel = logLevel;
  }
}
