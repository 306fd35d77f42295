package widget.di;

import com.evdavex.mojito.widget.pkg.data.local.WidgetDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.note.dao.TimerNoteDao;

/**
 * Factory for the TimerNoteDao binding. It fetches the database again on each get() and keeps
 * nothing.
 */
@DaggerGenerated
public final class SettingsDaoFactory implements Provider<TimerNoteDao> {
    private final Provider<WidgetDatabase> databaseProvider;

    public SettingsDaoFactory(Provider<WidgetDatabase> databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    @Override // javax.inject.Provider
    public TimerNoteDao get() {
        return provideTimerNoteDao(databaseProvider.get());
    }

    /**
     * Static entry that takes the database directly instead of going through the provider.
     */
    public static TimerNoteDao provideTimerNoteDao(WidgetDatabase widgetDatabase) {
        return Preconditions.checkNotNullFromProvides(RepositoryModule.ProvidersModule.INSTANCE.provideTimerNoteDao(widgetDatabase));
    }
}
