/*
 * Provider that resolves HttpConfig through the supplied provider on each get and returns its
 * ExecutorService, rejecting null with NullPointerException.
 */
package app.http.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

@DaggerGenerated
public final class ProvideExecutorServiceFactory implements Provider {
  private final Provider<HttpConfig> configProvider;

  public ProvideExecutorServiceFactory(Provider<HttpConfig> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public ExecutorService get() {
    return provideExecutorService(configProvider.get());
  }

  /**
   * Static path for callers that already hold a config, skipping the provider lookup.
   */
  public static ExecutorService provideExecutorService(HttpConfig config) {
    return Preconditions.checkNotNullFromProvides(HttpModule.INSTANCE.provideExecutorService(config));
  }
}
