/*
 * Provider that asks its HttpConfig provider for the config on each get and returns that config's
 * LocalDataSource, throwing NullPointerException on a null result.
 */
package app.http.module;

import app.http.local.LocalDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class ProvideDataSourceFactory implements Provider {
  /**
   * Queried on every get, so any caching depends on the provider passed in.
   */
  private final Provider<HttpConfig> configProvider;

  public ProvideDataSourceFactory(Provider<HttpConfig> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public LocalDataSource get() {
    return provideDataSource(configProvider.get());
  }

  public static LocalDataSource provideDataSource(HttpConfig config) {
    return Preconditions.checkNotNullFromProvides(HttpModule.INSTANCE.provideDataSource(config));
  }
}
