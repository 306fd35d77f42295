/*
 * Provider that pulls the context, builder, optional OkHttp configurer, interceptor and executor
 * from five providers. It then builds the client through HttpModule.provideOkHttpClient and
 * null-checks the result.
 */
package app.http.module;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

@DaggerGenerated
public final class ProvideOkHttpClientFactory implements Provider {
  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient.Builder> builderProvider;

  /**
   * May yield null, in which case the module method skips the configurer step.
   */
  private final Provider<OkHttpConfigurer> configurerProvider;

  private final Provider<Interceptor> interceptorProvider;

  private final Provider<ExecutorService> executorServiceProvider;

  public ProvideOkHttpClientFactory(Provider<Context> contextProvider,
      Provider<OkHttpClient.Builder> builderProvider, Provider<OkHttpConfigurer> configurerProvider,
      Provider<Interceptor> interceptorProvider,
      Provider<ExecutorService> executorServiceProvider) {
    this.contextProvider = contextProvider;
    this.builderProvider = builderProvider;
    this.configurerProvider = configurerProvider;
    this.interceptorProvider = interceptorProvider;
    this.executorServiceProvider = executorServiceProvider;
  }

  @Override
  public OkHttpClient get() {
    // Providers are read left to right on each call. The builder obtained here is the same one the
    // configurer mutates and createClient finishes.
    return provideOkHttpClient(contextProvider.get(), builderProvider.get(), configurerProvider.get(), interceptorProvider.get(), executorServiceProvider.get());
  }

  /**
   * Static entry point for callers that already hold all five values.
   */
  public static OkHttpClient provideOkHttpClient(Context context, OkHttpClient.Builder builder,
      OkHttpConfigurer configurer, Interceptor interceptor, ExecutorService executorService) {
    return Preconditions.checkNotNullFromProvides(HttpModule.INSTANCE.provideOkHttpClient(context, builder, configurer, interceptor, executorService));
  }
}
