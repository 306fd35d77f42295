package widget.di;

import com.evdavex.mojito.widget.pkg.data.local.WidgetDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.note.dao.TodayDao;

/**
 * Factory for the TodayDao binding. Every get() fetches the database and asks it for the DAO
 * again.
 */
@DaggerGenerated
public final class TokenDaoFactory implements Provider<TodayDao> {
    private final Provider<WidgetDatabase> databaseProvider;

    public TokenDaoFactory(Provider<WidgetDatabase> databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    @Override // javax.inject.Provider
    public TodayDao get() {
        return provideTodayDao(databaseProvider.get());
    }

    /**
     * Static entry that is given the database directly, without the provider.
     */
    public static TodayDao provideTodayDao(WidgetDatabase widgetDatabase) {
        return Preconditions.checkNotNullFromProvides(RepositoryModule.ProvidersModule.INSTANCE.provideTodayDao(widgetDatabase));
    }
}
