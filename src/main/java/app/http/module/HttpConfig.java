/*
 * Carries the settings the HTTP module reads: base URL, executor, log interceptor and level, local
 * data source, and optional Gson and OkHttp configurers. Builder gives every field a default
 * value, and callers can replace the URL and the OkHttp configurer through chained methods. build
 * copies each builder reference into a new HttpConfig, so reassigning a builder field afterwards
 * leaves configs already built unchanged. HttpModule then exposes each value to the dependency
 * graph through its provide methods.
 */
package app.http.module;

import app.http.local.DefaultLocalDataSource;
import app.http.local.LocalDataSource;

import com.evdavex.mojito.http.log.LogInterceptor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.internal.Util;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HttpConfig {

    /**
     * Null means Gson is built with GsonBuilder defaults.
     */
    @Nullable
    public GsonConfigurer gsonConfigurer;
    @NotNull
    public LogInterceptor.Level logLevel;
    @NotNull
    public LocalDataSource dataSource;
    @NotNull
    public HttpUrl url;
    @NotNull
    public ExecutorService executorService;
    /**
     * Null means provideOkHttpClient uses the builder without extra tweaks before the fixed
     * timeouts are applied.
     */
    @Nullable
    public OkHttpConfigurer okHttpConfigurer;
    @NotNull
    public Interceptor interceptor;

    /**
     * Copies all seven builder values; only the two configurer fields are expected to be null.
     */
    public HttpConfig(@NotNull Builder builder) {
        gsonConfigurer = builder.getGsonConfigurer();
        logLevel = builder.getLogLevel();
        dataSource = builder.getDataSource();
        url = builder.getUrl();
        executorService = builder.getExecutorService();
        okHttpConfigurer = builder.getOkHttpConfigurer();
        interceptor = builder.getInterceptor();
    }

    @Nullable
    public final GsonConfigurer getGsonConfigurer() {
        return gsonConfigurer;
    }

    @NotNull
    public final LogInterceptor.Level getLogLevel() {
        return logLevel;
    }

    @NotNull
    public final LocalDataSource getDataSource() {
        return dataSource;
    }

    @NotNull
    public final HttpUrl getUrl() {
        return url;
    }

    @NotNull
    public final ExecutorService getExecutorService() {
        return executorService;
    }

    @Nullable
    public final OkHttpConfigurer getOkHttpConfigurer() {
        return okHttpConfigurer;
    }

    public static final class Builder {

        @NotNull
        public HttpUrl url = HttpUrl.get("https://api.github.com");
        // Unbounded cached pool: idle threads are dropped after 60 seconds
        @NotNull
        public ExecutorService executorService = new ThreadPoolExecutor(
            0,
            Integer.MAX_VALUE,
            60L,
            TimeUnit.SECONDS,
            new SynchronousQueue<>(),
            Util.threadFactory("Mojito Executor", false)
        );
        /**
         * The pool above has zero core threads, so an unused Builder starts no threads. Each
         * Builder still creates its own pool and LogInterceptor.
         */
        @NotNull
        public Interceptor interceptor = new LogInterceptor();
        /**
         * ALL is the default; Builder has no method for this field, so callers assign it directly.
         */
        @NotNull
        public LogInterceptor.Level logLevel = LogInterceptor.Level.ALL;
        /**
         * Null unless assigned directly, in which case provideGson skips configuration.
         */
        @Nullable
        public GsonConfigurer gsonConfigurer;
        // Set from the system property mojito.api.host (see ApiHostConfigurer), else none.
        @Nullable
        public OkHttpConfigurer okHttpConfigurer = ApiHostConfigurer.fromSystemProperty();
        @NotNull
        public LocalDataSource dataSource = new DefaultLocalDataSource();

        /**
         * Configs built from one Builder share its executor, interceptor and data source objects.
         */
        @NotNull
        public final HttpConfig build() {
            return new HttpConfig(this);
        }

        @Nullable
        public final GsonConfigurer getGsonConfigurer() {
            return gsonConfigurer;
        }

        @NotNull
        public final HttpUrl getUrl() {
            return url;
        }

        @NotNull
        public final ExecutorService getExecutorService() {
            return executorService;
        }

        @NotNull
        public final Interceptor getInterceptor() {
            return interceptor;
        }

        @NotNull
        public final LogInterceptor.Level getLogLevel() {
            return logLevel;
        }

        @Nullable
        public final OkHttpConfigurer getOkHttpConfigurer() {
            return okHttpConfigurer;
        }

        @NotNull
        public final LocalDataSource getDataSource() {
            return dataSource;
        }

        /**
         * Sets base url for http requests
         */
        @NotNull
        public final Builder withUrl(@NotNull String url) {
            // HttpUrl.get throws IllegalArgumentException for a string that is not a well-formed
            // http or https URL, so bad input fails here, before any request.
            setUrl(HttpUrl.get(url));
            return this;
        }

        /**
         * Sets the configuration for okhttp
         */
        @NotNull
        public final Builder withOkHttpConfigurer(@NotNull OkHttpConfigurer configuration) {
            setOkHttpConfigurer(configuration);
            return this;
        }

        public final void setUrl(@NotNull HttpUrl url) {
            this.url = url;
        }

        /**
         * Null is accepted and removes any configurer, including the default taken from the system
         * property.
         */
        public final void setOkHttpConfigurer(@Nullable OkHttpConfigurer okHttpConfigurer) {
            this.okHttpConfigurer = okHttpConfigurer;
        }
    }
}
