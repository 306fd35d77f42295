/*
 * Hilt module in the singleton component that exposes the four standard coroutine dispatchers.
 * Each has its own qualifier annotation, so an injection site picks a dispatcher by annotation
 * rather than by type.
 */
package app.http.module;

import com.evdavex.mojito.di.qualifier.DefaultDispatcher;
import com.evdavex.mojito.di.qualifier.IoDispatcher;
import com.evdavex.mojito.di.qualifier.MainDispatcher;
import com.evdavex.mojito.di.qualifier.MainImmediateDispatcher;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import org.jetbrains.annotations.NotNull;

@Module
@InstallIn(SingletonComponent.class)
public final class DispatcherModule {

    @NotNull
    public static final DispatcherModule INSTANCE = new DispatcherModule();

    private DispatcherModule() {}

    @MainDispatcher
    @Provides
    @NotNull
    public final CoroutineDispatcher provideMainDispatcher() {
        return Dispatchers.getMain();
    }

    @MainImmediateDispatcher
    @Provides
    @NotNull
    public final CoroutineDispatcher provideMainImmediateDispatcher() {
        // The immediate variant runs work in place when already on the main thread instead of
        // posting it.
        return Dispatchers.getMain().getImmediate();
    }

    @DefaultDispatcher
    @Provides
    @NotNull
    public final CoroutineDispatcher provideDefaultDispatcher() {
        return Dispatchers.getDefault();
    }

    @IoDispatcher
    @Provides
    @NotNull
    public final CoroutineDispatcher provideIoDispatcher() {
        // Pool for blocking work; it shares threads with the default dispatcher.
        return Dispatchers.getIO();
    }
}
