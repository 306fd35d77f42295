/*
 * Hilt entry point that lets code Hilt does not construct pull the widget's DAOs, use cases and
 * application scope from the singleton component.
 */
package widget.di;

import com.evdavex.mojito.widget.pkg.domain.hitokoto.HitokotoUseCase;
import com.evdavex.mojito.widget.pkg.domain.poetry.PoetryUseCase;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import kotlinx.coroutines.CoroutineScope;

import org.jetbrains.annotations.NotNull;

import app.note.dao.MottoDao;
import app.note.dao.TimerNoteDao;
import app.note.dao.TodayDao;

@EntryPoint
@InstallIn(SingletonComponent.class)
public interface WidgetEntryPoint {
    @NotNull
    MottoDao getMottoDao();

    @NotNull
    TodayDao getTodayDao();

    @NotNull
    HitokotoUseCase getHitokotoUseCase();

    @NotNull
    TimerNoteDao getTimerNoteDao();

    /**
     * This is the supervisor scope made in ProvidersModule.provideApplicationScope.
     */
    @NotNull
    CoroutineScope getApplicationScope();

    @NotNull
    PoetryUseCase getPoetryUseCase();
}
