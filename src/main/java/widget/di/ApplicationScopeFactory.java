/*
 * Dagger provider for the shared coroutine scope; it calls ProvidersModule and fails if that
 * returns null.
 */
package widget.di;

import dagger.internal.DaggerGenerated;

import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;

import javax.inject.Provider;

@DaggerGenerated
public final class ApplicationScopeFactory implements Provider<CoroutineScope> {
    @Override // javax.inject.Provider
    public CoroutineScope get() {
        return provideApplicationScope();
    }

    public static CoroutineScope provideApplicationScope() {
        return Preconditions.checkNotNullFromProvides(RepositoryModule.ProvidersModule.INSTANCE.provideApplicationScope());
    }
}
