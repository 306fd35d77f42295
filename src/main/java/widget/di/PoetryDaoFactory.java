/*
 * Dagger provider whose product is a MottoDao. It takes the WidgetDatabase from its provider and
 * calls ProvidersModule.provideMottoDao, rejecting null.
 */
package widget.di;

import com.evdavex.mojito.widget.pkg.data.local.WidgetDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.note.dao.MottoDao;

@DaggerGenerated
public final class PoetryDaoFactory implements Provider<MottoDao> {
    private final Provider<WidgetDatabase> databaseProvider;

    public PoetryDaoFactory(Provider<WidgetDatabase> databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    @Override // javax.inject.Provider
    public MottoDao get() {
        // No instance is kept here; each get() fetches the database and the DAO again.
        return provideMottoDao(databaseProvider.get());
    }

    public static MottoDao provideMottoDao(WidgetDatabase widgetDatabase) {
        return Preconditions.checkNotNullFromProvides(RepositoryModule.ProvidersModule.INSTANCE.provideMottoDao(widgetDatabase));
    }
}
