/*
 * Hilt singleton providers that build the HTTP stack from the HttpConfig returned by
 * HttpConfigHolder. The config is read once and its fields become separate bindings. Gson and an
 * OkHttp client are built from those bindings, and Retrofit combines the client, the base URL and
 * Gson. Dependencies set the order: Retrofit needs the client and Gson; the client needs the
 * configurer, the interceptor and the executor; and those need the config. Every binding is
 * singleton-scoped, so HttpConfigHolder.setConfig must run before the first injection that reaches
 * HttpConfig. A later call is never seen by the graph.
 */
package app.http.module;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import app.http.factory.HttpConfigHolder;
import app.http.factory.OkHttpFactory;
import app.http.factory.RetrofitFactory;
import app.http.local.LocalDataSource;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.evdavex.mojito.http.log.LogInterceptor;
import com.evdavex.mojito.http.log.LogPrinter;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.qualifiers.ApplicationContext;
import dagger.hilt.components.SingletonComponent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

import javax.inject.Singleton;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Retrofit;

@Module
@InstallIn(SingletonComponent.class)
public final class HttpModule {

    @NotNull
    public static final HttpModule INSTANCE = new HttpModule();

    private HttpModule() {}

    @Provides
    @Singleton
    @NotNull
    public final List<FragmentManager.FragmentLifecycleCallbacks> provideCallbacks() {
        // One mutable list is shared by the whole component, so entries added by one user are seen
        // by all.
        return new ArrayList<>();
    }

    @Provides
    @Singleton
    @NotNull
    public final HttpConfig provideConfig() {
        // If nothing was set yet, this call creates and stores the default config.
        return HttpConfigHolder.INSTANCE.getConfig();
    }

    @Provides
    @Singleton
    @NotNull
    public final Gson provideGson(
        @ApplicationContext @NotNull Context context,
        @Nullable GsonConfigurer configurer
    ) {
        GsonBuilder builder = new GsonBuilder();
        // A null configurer leaves Gson at GsonBuilder defaults.
        if (configurer != null) {
            configurer.configure(context, builder);
        }
        return builder.create();
    }

    /**
     * This binding may yield null, so consumers such as provideGson must also mark the parameter
     * nullable.
     */
    @Provides
    @Singleton
    @androidx.annotation.Nullable
    @Nullable
    public final GsonConfigurer provideGsonConfigurer(@NotNull HttpConfig config) {
        return config.getGsonConfigurer();
    }

    @Provides
    @Singleton
    @NotNull
    public final LogInterceptor.Level provideLogLevel(@NotNull HttpConfig config) {
        return config.getLogLevel();
    }

    /**
     * Every config prints the HTTP log to the app log.
     */
    @Provides
    @Singleton
    @NotNull
    public final LogPrinter provideLogPrinter(@NotNull HttpConfig config) {
        return LogPrinter.DEFAULT;
    }

    @Provides
    @Singleton
    @NotNull
    public final LocalDataSource provideDataSource(@NotNull HttpConfig config) {
        return config.getDataSource();
    }

    @Provides
    @Singleton
    @NotNull
    public final HttpUrl provideHttpUrl(@NotNull HttpConfig config) {
        return config.getUrl();
    }

    @Provides
    @Singleton
    @NotNull
    public final ExecutorService provideExecutorService(@NotNull HttpConfig config) {
        return config.getExecutorService();
    }

    @Provides
    @Singleton
    @NotNull
    public final OkHttpClient.Builder provideOkHttpBuilder() {
        // The singleton builder is later mutated in place by provideOkHttpClient.
        return OkHttpFactory.INSTANCE.createClientBuilder();
    }

    @Provides
    @Singleton
    @NotNull
    public final OkHttpClient provideOkHttpClient(
        @ApplicationContext @NotNull Context context,
        @NotNull OkHttpClient.Builder builder,
        @Nullable OkHttpConfigurer configurer,
        @NotNull Interceptor interceptor,
        @NotNull ExecutorService executorService
    ) {
        // The configurer runs before createClient, so its timeout settings are overwritten with 15
        // seconds while its other settings remain.
        if (configurer != null) {
            configurer.configure(context, builder);
        }
        return OkHttpFactory.INSTANCE.createClient(
            builder,
            interceptor,
            executorService
        );
    }

    /**
     * May return null, in which case provideOkHttpClient skips the configuration step.
     */
    @Provides
    @Singleton
    @Nullable
    public final OkHttpConfigurer provideOkHttpConfigurer(@NotNull HttpConfig config) {
        return config.getOkHttpConfigurer();
    }

    @Provides
    @Singleton
    @NotNull
    public final Retrofit provideRetrofit(
        @ApplicationContext @NotNull Context context,
        @NotNull Retrofit.Builder builder,
        @NotNull OkHttpClient client,
        @NotNull HttpUrl url,
        @NotNull Gson gson
    ) {
        return RetrofitFactory.INSTANCE.createRetrofit(
            builder,
            client,
            url,
            gson
        );
    }

    @Provides
    @Singleton
    @NotNull
    public final Retrofit.Builder provideRetrofitBuilder() {
        // Singleton builder that provideRetrofit finishes.
        return RetrofitFactory.INSTANCE.createRetrofitBuilder();
    }
}
