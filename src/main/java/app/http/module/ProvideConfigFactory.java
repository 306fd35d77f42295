/*
 * Provider for HttpConfig that delegates to HttpModule.provideConfig and rejects a null result
 * with NullPointerException.
 */
package app.http.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class ProvideConfigFactory implements Provider {
  @Override
  public HttpConfig get() {
    return provideConfig();
  }

  public static HttpConfig provideConfig() {
    return Preconditions.checkNotNullFromProvides(HttpModule.INSTANCE.provideConfig());
  }
}
