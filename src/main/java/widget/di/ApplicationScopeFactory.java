package widget.di;

import dagger.internal.DaggerGenerated;

import h.a.l0;

import javax.inject.Provider;

/**
 * Has no dependencies. Each get() calls the module, which builds a new scope.
 */
@DaggerGenerated
public final class ApplicationScopeFactory implements Provider<l0> {
    @Override // javax.inject.Provider
    public l0 get() {
        return provideApplicationScope();
    }

    public static l0 provideApplicationScope() {
        return f.b.d_2.d(RepositoryModule.ProvidersModule.INSTANCE.provideApplicationScope());
    }
}
