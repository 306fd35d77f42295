/*
 * Dagger provider for HitokotoApi. Each get() takes a Retrofit from its provider and builds the
 * API through ProvidersModule, failing on a null result.
 */
package widget.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import widget.data.remote.HitokotoApi;

@DaggerGenerated
public final class HitokotoApiFactory implements Provider<HitokotoApi> {
    private final Provider<Retrofit> retrofitProvider;

    public HitokotoApiFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override // javax.inject.Provider
    public HitokotoApi get() {
        // The factory holds no instance itself, so every get() goes through the module again.
        return provideHitokotoApi(retrofitProvider.get());
    }

    public static HitokotoApi provideHitokotoApi(Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(RepositoryModule.ProvidersModule.INSTANCE.provideHitokotoApi(retrofit));
    }
}
