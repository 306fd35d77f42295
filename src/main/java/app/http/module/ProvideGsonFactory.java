/*
 * Provider that fetches an application context and an optional Gson configurer, then builds Gson
 * through HttpModule.provideGson. Only the Gson result is null-checked.
 */
package app.http.module;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class ProvideGsonFactory implements Provider {
  private final Provider<Context> contextProvider;

  private final Provider<GsonConfigurer> configurerProvider;

  public ProvideGsonFactory(Provider<Context> contextProvider,
      Provider<GsonConfigurer> configurerProvider) {
    this.contextProvider = contextProvider;
    this.configurerProvider = configurerProvider;
  }

  @Override
  public Gson get() {
    return provideGson(contextProvider.get(), configurerProvider.get());
  }

  /**
   * configurer may be null, in which case Gson keeps GsonBuilder defaults; context is passed
   * through unchanged.
   */
  public static Gson provideGson(Context context, GsonConfigurer configurer) {
    return Preconditions.checkNotNullFromProvides(HttpModule.INSTANCE.provideGson(context, configurer));
  }
}
