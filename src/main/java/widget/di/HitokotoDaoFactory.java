/*
 * Dagger provider for HitokotoDao. Each get() takes the WidgetDatabase from its provider and asks
 * ProvidersModule for the DAO, rejecting a null result.
 */
package widget.di;

import com.evdavex.mojito.widget.pkg.data.local.WidgetDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.note.dao.HitokotoDao;

@DaggerGenerated
public final class HitokotoDaoFactory implements Provider<HitokotoDao> {
    private final Provider<WidgetDatabase> databaseProvider;

    public HitokotoDaoFactory(Provider<WidgetDatabase> databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    @Override // javax.inject.Provider
    public HitokotoDao get() {
        // No caching happens here; each call reaches the module and the database again.
        return provideHitokotoDao(databaseProvider.get());
    }

    public static HitokotoDao provideHitokotoDao(WidgetDatabase widgetDatabase) {
        return Preconditions.checkNotNullFromProvides(RepositoryModule.ProvidersModule.INSTANCE.provideHitokotoDao(widgetDatabase));
    }
}
