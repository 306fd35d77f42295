/*
 * Provider that reads the base URL from the config its HttpConfig provider supplies on each get,
 * throwing NullPointerException if the module returns null.
 */
package app.http.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.HttpUrl;

@DaggerGenerated
public final class ProvideHttpUrlFactory implements Provider {
  private final Provider<HttpConfig> configProvider;

  public ProvideHttpUrlFactory(Provider<HttpConfig> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public HttpUrl get() {
    return provideHttpUrl(configProvider.get());
  }

  /**
   * Static form for a config already in hand.
   */
  public static HttpUrl provideHttpUrl(HttpConfig config) {
    return Preconditions.checkNotNullFromProvides(HttpModule.INSTANCE.provideHttpUrl(config));
  }
}
