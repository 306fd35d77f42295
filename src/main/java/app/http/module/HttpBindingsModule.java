/*
 * Binds interfaces to concrete classes in the singleton component: Interceptor to LogInterceptor
 * and DataSource to RemoteDataSource, each kept as one shared instance.
 */
package app.http.module;

import app.http.remote.DataSource;
import app.http.remote.RemoteDataSource;

import com.evdavex.mojito.http.log.LogInterceptor;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import javax.inject.Singleton;

import okhttp3.Interceptor;

import org.jetbrains.annotations.NotNull;

@Module
@InstallIn(SingletonComponent.class)
public abstract class HttpBindingsModule {

    /**
     * The Interceptor that provideOkHttpClient receives and adds as a network interceptor comes
     * from this binding.
     */
    @Binds
    @Singleton
    @NotNull
    public abstract Interceptor bindLogInterceptor(@NotNull LogInterceptor logInterceptor);

    @Binds
    @Singleton
    @NotNull
    public abstract DataSource bindRemoteDataSource(@NotNull RemoteDataSource dataSource);
}
