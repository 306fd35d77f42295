/*
 * Builds a LogInterceptor with the default printer and level, which the members injector may then
 * replace.
 */
package com.evdavex.mojito.http.log;

import dagger.internal.DaggerGenerated;

/**
 * Creates the interceptor; its printer and level are injected afterwards.
 */
@DaggerGenerated
public final class LogInterceptorFactory {
  public static LogInterceptor create() {
    return new LogInterceptor();
  }
}
