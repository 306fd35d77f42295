/*
 * Provider that gathers the context, Retrofit builder, OkHttp client, base URL and Gson from five
 * providers and passes them to HttpModule.provideRetrofit. A null Retrofit is rejected with
 * NullPointerException.
 */
package app.http.module;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@DaggerGenerated
public final class ProvideRetrofitFactory implements Provider {
  private final Provider<Context> contextProvider;

  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<HttpUrl> urlProvider;

  private final Provider<Gson> gsonProvider;

  public ProvideRetrofitFactory(Provider<Context> contextProvider,
      Provider<Retrofit.Builder> builderProvider, Provider<OkHttpClient> clientProvider,
      Provider<HttpUrl> urlProvider, Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.builderProvider = builderProvider;
    this.clientProvider = clientProvider;
    this.urlProvider = urlProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    // Each get calls all five providers, so its cost depends on whether they cache.
    return provideRetrofit(contextProvider.get(), builderProvider.get(), clientProvider.get(), urlProvider.get(), gsonProvider.get());
  }

  /**
   * Static form for when the five values are already available; it applies the same null check.
   */
  public static Retrofit provideRetrofit(Context context, Retrofit.Builder builder, OkHttpClient client,
      HttpUrl url, Gson gson) {
    return Preconditions.checkNotNullFromProvides(HttpModule.INSTANCE.provideRetrofit(context, builder, client, url, gson));
  }
}
