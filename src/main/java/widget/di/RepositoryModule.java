/*
 * Hilt module for the singleton component that wires the widget data layer. Two bindings map the
 * repository interfaces to their @Inject implementations. The nested ProvidersModule supplies the
 * room-style DAOs from one WidgetDatabase, builds the Retrofit API interfaces, and creates an
 * application-wide coroutine scope. The generated factories in this package call these provider
 * methods through ProvidersModule.INSTANCE.
 */
package widget.di;

import com.evdavex.mojito.widget.pkg.data.local.WidgetDatabase;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

import javax.inject.Singleton;

import org.jetbrains.annotations.NotNull;

import retrofit2.Retrofit;

import app.note.dao.HitokotoDao;
import app.note.dao.MottoDao;
import app.note.dao.TimerNoteDao;
import app.note.dao.TodayDao;
import widget.data.remote.HitokotoApi;
import widget.data.remote.PoetryApi;
import widget.data.repository.HitokotoRepositoryImpl;
import widget.data.repository.PoetryRepositoryImpl;
import widget.domain.hitokoto.HitokotoRepository;
import app.widget.core.module.common.poetry.data.PoetryRepository;

@Module
@InstallIn(SingletonComponent.class)
public abstract class RepositoryModule {
    @Binds
    @Singleton
    @NotNull
    public abstract HitokotoRepository bindHitokotoRepository(@NotNull HitokotoRepositoryImpl repository);

    /**
     * Same pattern as above: PoetryRepository resolves to a single PoetryRepositoryImpl.
     */
    @Binds
    @Singleton
    @NotNull
    public abstract PoetryRepository bindPoetryRepository(@NotNull PoetryRepositoryImpl repository);

    @Module
    @InstallIn(SingletonComponent.class)
    public static final class ProvidersModule {
        /**
         * Shared instance used by the generated factories to call the provider methods; the
         * private constructor keeps this the only instance.
         */
        @NotNull
        public static final ProvidersModule INSTANCE = new ProvidersModule();
        private ProvidersModule() {}

        @Provides
        @Singleton
        @NotNull
        public final TodayDao provideTodayDao(@NotNull WidgetDatabase db) {
            Intrinsics.checkNotNullParameter(db, "db");
            // Each DAO provider asks the same injected database, so all DAOs share one
            // WidgetDatabase.
            return db.getTodayDao();
        }

        @Provides
        @Singleton
        @NotNull
        public final MottoDao provideMottoDao(@NotNull WidgetDatabase db) {
            Intrinsics.checkNotNullParameter(db, "db");
            return db.getMottoDao();
        }

        @Provides
        @Singleton
        @NotNull
        public final HitokotoDao provideHitokotoDao(@NotNull WidgetDatabase db) {
            Intrinsics.checkNotNullParameter(db, "db");
            return db.getHitokotoDao();
        }

        @Provides
        @Singleton
        @NotNull
        public final TimerNoteDao provideTimerNoteDao(@NotNull WidgetDatabase db) {
            Intrinsics.checkNotNullParameter(db, "db");
            return db.getTimerNoteDao();
        }

        @Provides
        @Singleton
        @NotNull
        public final HitokotoApi provideHitokotoApi(@NotNull Retrofit retrofit) {
            Intrinsics.checkNotNullParameter(retrofit, "retrofit");
            // Retrofit generates the interface implementation; the following check throws if
            // create returned null.
            HitokotoApi api = retrofit.create(HitokotoApi.class);
            Intrinsics.checkNotNullExpressionValue(api, "retrofit.create(HitokotoApi::class.java)");
            return api;
        }

        @Provides
        @Singleton
        @NotNull
        public final PoetryApi providePoetryApi(@NotNull Retrofit retrofit) {
            Intrinsics.checkNotNullParameter(retrofit, "retrofit");
            PoetryApi api = retrofit.create(PoetryApi.class);
            Intrinsics.checkNotNullExpressionValue(api, "retrofit.create(PoetryApi::class.java)");
            return api;
        }

        @Singleton
        @Provides
        @NotNull
        public final WidgetDatabase provideWidgetDatabase() {
            // The database comes from WidgetDatabase's own companion accessor rather than being
            // built by Dagger.
            return WidgetDatabase.Companion.getDatabase();
        }

        @Singleton
        @Provides
        @NotNull
        public final CoroutineScope provideApplicationScope() {
            // SupervisorJob with a null parent gives a root job in which one failing child does
            // not cancel its siblings or the scope. Dispatchers.Default runs the work on the
            // shared background pool. Nothing here cancels the scope.
            return CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getDefault()));
        }
    }
}
