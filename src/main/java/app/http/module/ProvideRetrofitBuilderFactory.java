/*
 * Provider for a new Retrofit.Builder from HttpModule. It takes no inputs and throws
 * NullPointerException if the module returns null.
 */
package app.http.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@DaggerGenerated
public final class ProvideRetrofitBuilderFactory implements Provider {
  @Override
  public Retrofit.Builder get() {
    return provideRetrofitBuilder();
  }

  public static Retrofit.Builder provideRetrofitBuilder() {
    return Preconditions.checkNotNullFromProvides(HttpModule.INSTANCE.provideRetrofitBuilder());
  }
}
