/*
 * Provider that returns a fresh OkHttpClient.Builder from HttpModule with a null check. It has no
 * inputs, so it takes no constructor arguments.
 */
package app.http.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@DaggerGenerated
public final class ProvideOkHttpBuilderFactory implements Provider {
  @Override
  public OkHttpClient.Builder get() {
    return provideOkHttpBuilder();
  }

  public static OkHttpClient.Builder provideOkHttpBuilder() {
    return Preconditions.checkNotNullFromProvides(HttpModule.INSTANCE.provideOkHttpBuilder());
  }
}
