/*
 * Provider that resolves HttpConfig through the injected provider and returns its log level,
 * failing with NullPointerException on null.
 */
package app.http.module;

import com.evdavex.mojito.http.log.LogInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class ProvideLogLevelFactory implements Provider {
  private final Provider<HttpConfig> configProvider;

  public ProvideLogLevelFactory(Provider<HttpConfig> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public LogInterceptor.Level get() {
    return provideLogLevel(configProvider.get());
  }

  /**
   * The level is ALL unless the builder field was reassigned before build.
   */
  public static LogInterceptor.Level provideLogLevel(HttpConfig config) {
    return Preconditions.checkNotNullFromProvides(HttpModule.INSTANCE.provideLogLevel(config));
  }
}
