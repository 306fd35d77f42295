/*
 * Declares what the application-level component hands out: a start-up hook, the activity and
 * fragment callbacks, the DAOs, an app-wide coroutine scope and two use cases. Start-up and widget
 * code reach these objects through the entry-point interfaces this class implements. The overrides
 * at the bottom answer those interfaces' lookups by forwarding to the abstract getters, so each
 * object is bound once but can be reached under two names.
 */
package app.di;

import androidx.fragment.app.FragmentManager;

import app.framework.lib.integration.app.MojitoApp;
import app.note.dao.MottoDao;
import app.note.dao.TimerNoteDao;
import app.note.dao.TodayDao;
import app.startup.AppStartInitializer;

import com.evdavex.mojito.app.LauncherApp;
import com.evdavex.mojito.widget.pkg.domain.hitokoto.HitokotoUseCase;
import com.evdavex.mojito.widget.pkg.domain.poetry.PoetryUseCase;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;

import widget.di.WidgetEntryPoint;

/**
 * Base of AppComponent: the app-wide objects it hands out and the entry points that Hilt's runtime
 * and the app's own code look up on the Application's component.
 */
public abstract class AppComponentBase implements GeneratedComponent,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint, AppStartInitializer.AppStartPoint,
    WidgetEntryPoint {
  public abstract void onCreateApp(LauncherApp app);

  public abstract MojitoApp getMojitoApp();

  public abstract List<FragmentManager.FragmentLifecycleCallbacks> getCallbacks();

  public abstract MottoDao getMottoRepository();

  public abstract TodayDao getTodayRepository();

  public abstract TimerNoteDao getTimerNoteRepository();

  public abstract CoroutineScope getScheduler();

  public abstract HitokotoUseCase getHitokotoUseCase();

  public abstract PoetryUseCase getPoetryUseCase();

  /**
   * getMottoDao, getTodayDao and getTimerNoteDao are the names entry-point callers use; they
   * forward to the ...Repository getters, so changing a DAO binding changes what both names
   * return.
   */
  @Override
  public MottoDao getMottoDao() {
    return getMottoRepository();
  }

  @Override
  public TodayDao getTodayDao() {
    return getTodayRepository();
  }

  @Override
  public TimerNoteDao getTimerNoteDao() {
    return getTimerNoteRepository();
  }

  /**
   * The application scope that callers ask for is whatever binding getScheduler returns.
   */
  @Override
  public CoroutineScope getApplicationScope() {
    return getScheduler();
  }
}
