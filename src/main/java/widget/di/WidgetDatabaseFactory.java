package widget.di;

import com.evdavex.mojito.widget.pkg.data.local.WidgetDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Needs no dependencies because the database comes from its own static accessor.
 */
@DaggerGenerated
public final class WidgetDatabaseFactory implements Provider<WidgetDatabase> {
    @Override // javax.inject.Provider
    public WidgetDatabase get() {
        return provideWidgetDatabase();
    }

    public static WidgetDatabase provideWidgetDatabase() {
        return Preconditions.checkNotNullFromProvides(RepositoryModule.ProvidersModule.INSTANCE.provideWidgetDatabase());
    }
}
