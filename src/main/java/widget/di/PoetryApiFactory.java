/*
 * Dagger provider for PoetryApi. Each get() takes a Retrofit from its provider and creates the API
 * through ProvidersModule, failing if null comes back.
 */
package widget.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import widget.data.remote.PoetryApi;

@DaggerGenerated
public final class PoetryApiFactory implements Provider<PoetryApi> {
    private final Provider<Retrofit> retrofitProvider;

    public PoetryApiFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override // javax.inject.Provider
    public PoetryApi get() {
        // The factory keeps no instance, so every get() goes back through the module.
        return providePoetryApi(retrofitProvider.get());
    }

    public static PoetryApi providePoetryApi(Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(RepositoryModule.ProvidersModule.INSTANCE.providePoetryApi(retrofit));
    }
}
