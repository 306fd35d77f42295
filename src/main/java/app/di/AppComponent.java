/*
 * Builds and holds the application's shared objects, creating each one the first time it is
 * requested. Four nested component levels sit below it (retained activity, activity, fragment and
 * view model), and each reaches back here for those shared objects. Every application-level
 * binding resolves through a SwitchingProvider whose integer id picks a construction branch, and
 * most are wrapped in DoubleCheck so the first instance is cached. Data flows from WidgetDatabase
 * to the DAOs and then to the motto, today and timer use cases. A separate chain runs from
 * HttpConfig through OkHttp, Gson and Retrofit to the hitokoto and poetry APIs, repositories and
 * use cases. View models, startup tasks and fragment adapters are created anew on each request,
 * while the use cases, database and HTTP stack they draw on stay shared.
 */
package app.di;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.evdavex.mojito.app.LauncherApp;
import com.evdavex.mojito.http.log.LogInterceptor;
import com.evdavex.mojito.integration.lifecycle.MojitoFragmentLifecycle;
import com.evdavex.mojito.widget.pkg.MainActivity;
import com.evdavex.mojito.widget.pkg.MainFragment;
import com.evdavex.mojito.widget.pkg.adapter.ColorSelectorAdapter;
import com.evdavex.mojito.widget.pkg.adapter.WidgetEntryAdapter;
import com.evdavex.mojito.widget.pkg.data.local.WidgetDatabase;
import com.evdavex.mojito.widget.pkg.domain.hitokoto.HitokotoUseCase;
import com.evdavex.mojito.widget.pkg.domain.motto.MottoUseCase;
import com.evdavex.mojito.widget.pkg.domain.poetry.PoetryUseCase;
import com.evdavex.mojito.widget.pkg.domain.timer.TimerNoteUseCase;
import com.evdavex.mojito.widget.pkg.domain.today.TodayUseCase;
import com.evdavex.mojito.widget.pkg.presentation.hitokoto.HitokotoConfigActivity;
import com.evdavex.mojito.widget.pkg.presentation.hitokoto.HitokotoFragment;
import com.evdavex.mojito.widget.pkg.presentation.hitokoto.HitokotoViewModel;
import com.evdavex.mojito.widget.pkg.presentation.launcher.LauncherEditFragment;
import com.evdavex.mojito.widget.pkg.presentation.launcher.LauncherPickerFragment;
import com.evdavex.mojito.widget.pkg.presentation.launcher.LauncherPreviewAdapter;
import com.evdavex.mojito.widget.pkg.presentation.launcher.LauncherPreviewFragment;
import com.evdavex.mojito.widget.pkg.presentation.launcher.LauncherViewModel;
import com.evdavex.mojito.widget.pkg.presentation.motto.MottoAdapter;
import com.evdavex.mojito.widget.pkg.presentation.motto.MottoAddOrEditFragment;
import com.evdavex.mojito.widget.pkg.presentation.motto.MottoConfigActivity;
import com.evdavex.mojito.widget.pkg.presentation.motto.MottoConfigViewModel;
import com.evdavex.mojito.widget.pkg.presentation.motto.MottoFragment;
import com.evdavex.mojito.widget.pkg.presentation.motto.MottoViewModel;
import com.evdavex.mojito.widget.pkg.presentation.poetry.PoetryConfigActivity;
import com.evdavex.mojito.widget.pkg.presentation.poetry.PoetryFragment;
import com.evdavex.mojito.widget.pkg.presentation.poetry.PoetryViewModel;
import com.evdavex.mojito.widget.pkg.presentation.timer.TimerNoteAdapter;
import com.evdavex.mojito.widget.pkg.presentation.timer.TimerNoteAddOrEditFragment;
import com.evdavex.mojito.widget.pkg.presentation.timer.TimerNoteConfigActivity;
import com.evdavex.mojito.widget.pkg.presentation.timer.TimerNoteConfigViewModel;
import com.evdavex.mojito.widget.pkg.presentation.timer.TimerNoteFragment;
import com.evdavex.mojito.widget.pkg.presentation.timer.TimerNoteViewModel;
import com.evdavex.mojito.widget.pkg.presentation.today.TodayAdapter;
import com.evdavex.mojito.widget.pkg.presentation.today.TodayAddOrEditFragment;
import com.evdavex.mojito.widget.pkg.presentation.today.TodayConfigActivity;
import com.evdavex.mojito.widget.pkg.presentation.today.TodayConfigViewModel;
import com.evdavex.mojito.widget.pkg.presentation.today.TodayFragment;
import com.evdavex.mojito.widget.pkg.presentation.today.TodayViewModel;
import com.ralnevik.common.app.tasks.AppStart;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;

import com.evdavex.mojito.http.log.LogInterceptorFactory;
import com.evdavex.mojito.http.log.LogInterceptorMembersInjector;
import com.evdavex.mojito.http.log.LogPrinter;

import app.framework.lib.integration.app.MojitoApp;
import app.framework.lib.integration.app.MojitoAppFactory;
import app.framework.lib.integration.app.MojitoAppMembersInjector;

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

import widget.di.ApplicationScopeFactory;
import widget.di.HitokotoApiFactory;
import widget.di.HitokotoDaoFactory;
import widget.di.PoetryDaoFactory;
import widget.di.PoetryApiFactory;
import widget.di.SettingsDaoFactory;
import widget.di.TokenDaoFactory;
import widget.di.WidgetDatabaseFactory;

import app.framework.lib.widget.main.presentation.hitokoto.HitokotoFragmentMembersInjector;
import app.framework.lib.widget.main.presentation.hitokoto.HitokotoViewModelKeyProvider;
import app.framework.lib.widget.main.presentation.launcher.LauncherPreviewFragmentMembersInjector;
import app.framework.lib.widget.main.presentation.launcher.LauncherViewModelKeyProvider;
import app.framework.lib.widget.main.presentation.motto.MottoAddOrEditFragmentMembersInjector;
import app.framework.lib.widget.main.presentation.motto.MottoConfigViewModelKeyProvider;
import app.framework.lib.widget.main.presentation.motto.MottoFragmentMembersInjector;
import app.framework.lib.widget.main.presentation.motto.MottoViewModelKeyProvider;
import poetry.di.PoetryFragmentMembersInjector;
import poetry.di.PoetryViewModelKeyProvider;
import timer.di.TimerNoteAddOrEditFragmentMembersInjector;
import timer.di.TimerNoteConfigViewModelKeyProvider;
import timer.di.TimerNoteFragmentMembersInjector;
import timer.di.TimerNoteViewModelKeyProvider;
import today.di.TodayAddOrEditFragmentMembersInjector;
import today.di.TodayConfigViewModelKeyProvider;
import today.di.TodayFragmentMembersInjector;
import today.di.TodayViewModelKeyProvider;
import app.framework.lib.widget.main.MainFragmentMembersInjector;

import app.http.module.GsonConfigurer;
import app.http.module.HttpConfig;
import app.http.module.OkHttpConfigurer;
import app.http.module.ProvideCallbacksFactory;
import app.http.module.ProvideConfigFactory;
import app.http.module.ProvideLogPrinterFactory;
import app.http.module.ProvideExecutorServiceFactory;
import app.http.module.ProvideGsonFactory;
import app.http.module.ProvideHttpUrlFactory;
import app.http.module.ProvideLogLevelFactory;
import app.http.module.ProvideOkHttpBuilderFactory;
import app.http.module.ProvideOkHttpClientFactory;
import app.http.module.ProvideRetrofitBuilderFactory;
import app.http.module.ProvideRetrofitFactory;
import app.http.module.HttpModule;

import app.startup.task.AppStartFactory;
import app.startup.task.AppStartMembersInjector;
import app.startup.task.BuglyTask;
import app.startup.task.DoKitTask;
import app.startup.task.KVTask;
import app.startup.task.LogTask;
import app.startup.task.RefreshTask;
import app.startup.task.SettingTask;
import app.startup.task.StartupTaskCreator;
import app.startup.task.TaskCreatorFactory;
import app.startup.task.TaskMembersInjector;
import app.startup.task.TaskRunner;
import app.startup.task.UserTask;

import app.setting.SettingHelper;

import kotlinx.coroutines.CoroutineScope;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Root component; its provider fields are assigned only inside initialize, which the constructor
 * calls, so no accessor may run before construction completes.
 */
@DaggerGenerated
public final class AppComponent extends AppComponentBase {
  /**
   * Passed to every application-level SwitchingProvider, whose get reads this component's provider
   * fields at call time rather than when the provider is created.
   */
  public final AppComponent self = this;

  /**
   * Cached MojitoFragmentLifecycle (id 1); it is read only when MojitoApp is injected.
   */
  public Provider<MojitoFragmentLifecycle> mojitoFragmentLifecycleProvider;

  /**
   * Cached callback list (id 2); getCallbacks and the MojitoApp injection receive the very same
   * list instance.
   */
  public Provider<List<FragmentManager.FragmentLifecycleCallbacks>> provideCallbacksProvider;

  /**
   * Cached MojitoApp (id 0); the first get both constructs and member-injects it, and later calls
   * return that object.
   */
  public Provider<MojitoApp> mojitoAppProvider;

  /**
   * Single WidgetDatabase (id 4); all four DAO providers pull from this cached instance, so every
   * DAO works against one database object.
   */
  public Provider<WidgetDatabase> provideWidgetDatabaseProvider;

  /**
   * Cached MottoDao (id 3); both MottoUseCase and getMottoRepository receive this same instance.
   */
  public Provider<MottoDao> provideMottoDaoProvider;

  /**
   * Cached TodayDao (id 5); it feeds TodayUseCase and getTodayRepository.
   */
  public Provider<TodayDao> provideTodayDaoProvider;

  /**
   * Cached TimerNoteDao (id 6); it feeds TimerNoteUseCase and getTimerNoteRepository.
   */
  public Provider<TimerNoteDao> provideTimerNoteDaoProvider;

  /**
   * Cached HitokotoDao (id 7), built from the same shared database.
   */
  public Provider<HitokotoDao> provideHitokotoDaoProvider;

  /**
   * Retrofit.Builder (id 12); it is consumed when Retrofit is first built, and because Retrofit is
   * cached that happens once.
   */
  public Provider<Retrofit.Builder> provideRetrofitBuilderProvider;

  /**
   * OkHttpClient.Builder (id 14); it is consumed once by the cached OkHttpClient.
   */
  public Provider<OkHttpClient.Builder> provideOkHttpBuilderProvider;

  /**
   * One HttpConfig (id 16) is the shared input for the OkHttp configurer, log printer, log level,
   * executor, base HttpUrl and Gson configurer, so whatever it returns reaches all six.
   */
  public Provider<HttpConfig> provideConfigProvider;

  public Provider<OkHttpConfigurer> provideOkHttpConfigurerProvider;

  /**
   * Cached LogPrinter (id 18), derived from HttpConfig and injected into the LogInterceptor.
   */
  public Provider<LogPrinter> provideLogPrinterProvider;

  /**
   * Cached log level (id 19), derived from HttpConfig.
   */
  public Provider<LogInterceptor.Level> provideLogLevelProvider;

  /**
   * Unscoped: each direct get constructs and injects a new LogInterceptor. The HTTP client reads
   * it only through interceptorProvider.
   */
  public Provider<LogInterceptor> logInterceptorProvider;

  /**
   * Cached view of logInterceptorProvider, typed as Interceptor, so the OkHttpClient receives
   * exactly one LogInterceptor.
   */
  public Provider<Interceptor> interceptorProvider;

  /**
   * Cached ExecutorService (id 20), derived from HttpConfig and handed to the OkHttpClient
   * factory.
   */
  public Provider<ExecutorService> provideExecutorServiceProvider;

  /**
   * Single OkHttpClient (id 13); Retrofit is its only consumer here.
   */
  public Provider<OkHttpClient> provideOkHttpClientProvider;

  /**
   * Base HttpUrl (id 21) taken from HttpConfig.
   */
  public Provider<HttpUrl> provideHttpUrlProvider;

  public Provider<GsonConfigurer> provideGsonConfigurerProvider;

  /**
   * Cached Gson (id 22), built from the application Context and the GsonConfigurer (id 23).
   */
  public Provider<Gson> provideGsonProvider;

  /**
   * Single Retrofit (id 11); both HitokotoApi and PoetryApi are created from this one instance.
   */
  public Provider<Retrofit> provideRetrofitProvider;

  public Provider<HitokotoApi> provideHitokotoApiProvider;

  /**
   * Unscoped HitokotoRepositoryImpl (id 9); callers reach it only through the cached interface
   * provider below.
   */
  public Provider<HitokotoRepositoryImpl> hitokotoRepositoryImplProvider;

  /**
   * Binds HitokotoRepository to the implementation. Caching here is what makes the implementation
   * a single shared instance.
   */
  public Provider<HitokotoRepository> provideHitokotoRepositoryProvider;

  /**
   * Cached HitokotoUseCase (id 8); every HitokotoViewModel receives this instance.
   */
  public Provider<HitokotoUseCase> hitokotoUseCaseProvider;

  public Provider<PoetryApi> providePoetryApiProvider;

  /**
   * Unscoped PoetryRepositoryImpl (id 25); it is shared only through
   * providePoetryRepositoryProvider.
   */
  public Provider<PoetryRepositoryImpl> poetryRepositoryImplProvider;

  /**
   * Cached PoetryRepository binding that wraps the implementation provider.
   */
  public Provider<PoetryRepository> providePoetryRepositoryProvider;

  public Provider<PoetryUseCase> poetryUseCaseProvider;

  /**
   * Application CoroutineScope (id 27), returned by getScheduler.
   */
  public Provider<CoroutineScope> provideApplicationScopeProvider;

  /**
   * Cached SettingHelper (id 28); every SettingTask created by this component shares it.
   */
  public Provider<SettingHelper> provideSettingHelperProvider;

  /**
   * Cached MottoUseCase (id 29); the hitokoto, motto and poetry view models all receive this same
   * instance.
   */
  public Provider<MottoUseCase> mottoUseCaseProvider;

  public Provider<TimerNoteUseCase> timerNoteUseCaseProvider;

  public Provider<TodayUseCase> todayUseCaseProvider;

  /**
   * Source of the application Context and Application object. Tasks, OkHttp, Gson, Retrofit and
   * the view-model factory all read it on demand.
   */
  public final ApplicationContextModule applicationModule;

  /**
   * Expects a non-null module, which Builder enforces. Running initialize here ensures every
   * provider field is set before the component is handed out.
   */
  public AppComponent(ApplicationContextModule applicationModuleParam) {

    this.applicationModule = applicationModuleParam;
    initialize(applicationModuleParam);
  }

  /**
   * Returns a new StartupTaskCreator, filled with new task objects, on every call.
   */
  public final StartupTaskCreator createStartupTaskCreator() {
    return injectStartupTaskCreator(TaskCreatorFactory.newInstance());
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Gives each AppStart its own TaskRunner, which in turn owns its own StartupTaskCreator.
   */
  public final AppStart injectAppStart(AppStart instance) {
    AppStartMembersInjector.injectTaskFactory(instance, createTaskRunner());
    return instance;
  }

  /**
   * Reached from SwitchingProvider id 17. The printer and level both come from cached providers
   * derived from the one HttpConfig.
   */
  public final LogInterceptor injectLogInterceptor(LogInterceptor instance) {
    LogInterceptorMembersInjector.injectLogPrinter(instance, provideLogPrinterProvider.get());
    LogInterceptorMembersInjector.injectLogLevel(instance, provideLogLevelProvider.get());
    return instance;
  }

  /**
   * Called by SwitchingProvider case 0 right after MojitoApp is created; because that provider is
   * cached, this runs once per component.
   */
  public final MojitoApp injectMojitoApp(MojitoApp instance) {
    MojitoAppMembersInjector.injectMojitoFragmentLifecycle(instance, mojitoFragmentLifecycleProvider.get());
    MojitoAppMembersInjector.injectFragmentLifecycleCallbacks(instance, provideCallbacksProvider.get());
    return instance;
  }

  /**
   * Fills seven task slots. LogTask, RefreshTask and UserTask take no dependencies, DoKit, KV and
   * Bugly take the application Context, and SettingTask takes the shared SettingHelper.
   */
  public final StartupTaskCreator injectStartupTaskCreator(StartupTaskCreator instance) {
    TaskMembersInjector.injectLogTask(instance, new LogTask());
    TaskMembersInjector.injectDoKitTask(instance, createDoKitTask());
    TaskMembersInjector.injectRefreshTask(instance, new RefreshTask());
    TaskMembersInjector.injectKVTask(instance, createKVTask());
    TaskMembersInjector.injectUserTask(instance, new UserTask());
    TaskMembersInjector.injectSettingTask(instance, createSettingTask());
    TaskMembersInjector.injectBuglyTask(instance, createBuglyTask());
    return instance;
  }

  /**
   * SwitchingProvider.get reads sibling fields lazily, so most of these assignments could be
   * reordered. The three lines that wrap another field directly (interceptorProvider,
   * provideHitokotoRepositoryProvider and providePoetryRepositoryProvider) must follow that
   * field's assignment, because the wrapper captures the value the field held at that moment.
   */
  public final void initialize(final ApplicationContextModule applicationModuleParam) {
    // DoubleCheck runs the switch branch on the first get and returns the stored result
    // afterwards. For example, two calls to getCallbacks yield the same list.
    this.mojitoFragmentLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<MojitoFragmentLifecycle>(self, 1));
    this.provideCallbacksProvider = DoubleCheck.provider(new SwitchingProvider<List<FragmentManager.FragmentLifecycleCallbacks>>(self, 2));
    this.mojitoAppProvider = DoubleCheck.provider(new SwitchingProvider<MojitoApp>(self, 0));
    this.provideWidgetDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<WidgetDatabase>(self, 4));
    this.provideMottoDaoProvider = DoubleCheck.provider(new SwitchingProvider<MottoDao>(self, 3));
    this.provideTodayDaoProvider = DoubleCheck.provider(new SwitchingProvider<TodayDao>(self, 5));
    this.provideTimerNoteDaoProvider = DoubleCheck.provider(new SwitchingProvider<TimerNoteDao>(self, 6));
    this.provideHitokotoDaoProvider = DoubleCheck.provider(new SwitchingProvider<HitokotoDao>(self, 7));
    this.provideRetrofitBuilderProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit.Builder>(self, 12));
    this.provideOkHttpBuilderProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient.Builder>(self, 14));
    this.provideConfigProvider = DoubleCheck.provider(new SwitchingProvider<HttpConfig>(self, 16));
    this.provideOkHttpConfigurerProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpConfigurer>(self, 15));
    this.provideLogPrinterProvider = DoubleCheck.provider(new SwitchingProvider<LogPrinter>(self, 18));
    this.provideLogLevelProvider = DoubleCheck.provider(new SwitchingProvider<LogInterceptor.Level>(self, 19));
    // Deliberately not wrapped here; caching is applied on the next line, so only callers of
    // interceptorProvider share one instance.
    this.logInterceptorProvider = new SwitchingProvider<LogInterceptor>(self, 17);
    // The raw cast lets a Provider of LogInterceptor serve as a Provider of Interceptor.
    this.interceptorProvider = DoubleCheck.provider((Provider) logInterceptorProvider);
    this.provideExecutorServiceProvider = DoubleCheck.provider(new SwitchingProvider<ExecutorService>(self, 20));
    this.provideOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(self, 13));
    this.provideHttpUrlProvider = DoubleCheck.provider(new SwitchingProvider<HttpUrl>(self, 21));
    this.provideGsonConfigurerProvider = DoubleCheck.provider(new SwitchingProvider<GsonConfigurer>(self, 23));
    this.provideGsonProvider = DoubleCheck.provider(new SwitchingProvider<Gson>(self, 22));
    this.provideRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(self, 11));
    this.provideHitokotoApiProvider = DoubleCheck.provider(new SwitchingProvider<HitokotoApi>(self, 10));
    // Left unwrapped like the interceptor; the interface provider on the next line supplies the
    // caching.
    this.hitokotoRepositoryImplProvider = new SwitchingProvider<HitokotoRepositoryImpl>(self, 9);
    this.provideHitokotoRepositoryProvider = DoubleCheck.provider((Provider) hitokotoRepositoryImplProvider);
    this.hitokotoUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<HitokotoUseCase>(self, 8));
    this.providePoetryApiProvider = DoubleCheck.provider(new SwitchingProvider<PoetryApi>(self, 26));
    // Same arrangement as hitokoto: an unscoped implementation provider, cached through its
    // interface binding on the next line.
    this.poetryRepositoryImplProvider = new SwitchingProvider<PoetryRepositoryImpl>(self, 25);
    this.providePoetryRepositoryProvider = DoubleCheck.provider((Provider) poetryRepositoryImplProvider);
    this.poetryUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<PoetryUseCase>(self, 24));
    this.provideApplicationScopeProvider = DoubleCheck.provider(new SwitchingProvider<CoroutineScope>(self, 27));
    this.provideSettingHelperProvider = DoubleCheck.provider(new SwitchingProvider<SettingHelper>(self, 28));
    this.mottoUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<MottoUseCase>(self, 29));
    this.timerNoteUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<TimerNoteUseCase>(self, 30));
    this.todayUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<TodayUseCase>(self, 31));
  }

  @Override
  public void onCreateApp(LauncherApp app) {
  }

  /**
   * Each call creates a new BuglyTask bound to the application Context.
   */
  public final BuglyTask createBuglyTask() {
    return new BuglyTask(ApplicationContextModule_ProvideContextFactory.provideContext(applicationModule));
  }

  /**
   * Each call creates a new DoKitTask bound to the application Context.
   */
  public final DoKitTask createDoKitTask() {
    return new DoKitTask(ApplicationContextModule_ProvideContextFactory.provideContext(applicationModule));
  }

  /**
   * Each call creates a new KVTask bound to the application Context.
   */
  public final KVTask createKVTask() {
    return new KVTask(ApplicationContextModule_ProvideContextFactory.provideContext(applicationModule));
  }

  /**
   * Builds a fresh StartupTaskCreator for each runner, so runners never share task instances.
   */
  public final TaskRunner createTaskRunner() {
    return new TaskRunner(createStartupTaskCreator());
  }

  /**
   * Only the SettingHelper is shared; the task object is new on each call.
   */
  public final SettingTask createSettingTask() {
    return new SettingTask(provideSettingHelperProvider.get());
  }

  /**
   * Returns the immutable empty set on every call, so no value is contributed for this option.
   */
  @Override
  public Set<Boolean> getDisableFragmentGetContextFix() {
    return Collections.<Boolean>emptySet();
  }

  /**
   * The first call constructs MojitoApp and injects it with the fragment lifecycle and callbacks;
   * later calls return the cached object.
   */
  @Override
  public MojitoApp getMojitoApp() {
    return mojitoAppProvider.get();
  }

  /**
   * Not cached. Two calls yield two AppStarts, two TaskRunners and two creators holding 14 task
   * objects, yet both SettingTasks share one SettingHelper.
   */
  @Override
  public AppStart getAppStart() {
    return injectAppStart(AppStartFactory.newInstance());
  }

  @Override
  public List<FragmentManager.FragmentLifecycleCallbacks> getCallbacks() {
    return provideCallbacksProvider.get();
  }

  /**
   * Returns the shared MottoDao, the same object MottoUseCase was built with.
   */
  @Override
  public MottoDao getMottoRepository() {
    return provideMottoDaoProvider.get();
  }

  @Override
  public TodayDao getTodayRepository() {
    return provideTodayDaoProvider.get();
  }

  @Override
  public TimerNoteDao getTimerNoteRepository() {
    return provideTimerNoteDaoProvider.get();
  }

  /**
   * Returns the cached application CoroutineScope; the first call creates it.
   */
  @Override
  public CoroutineScope getScheduler() {
    return provideApplicationScopeProvider.get();
  }

  /**
   * The first call builds the hitokoto chain of use case, repository, API and Retrofit; later
   * calls reuse it.
   */
  @Override
  public HitokotoUseCase getHitokotoUseCase() {
    return hitokotoUseCaseProvider.get();
  }

  /**
   * The poetry chain reuses the Retrofit already built for hitokoto if that chain ran first.
   */
  @Override
  public PoetryUseCase getPoetryUseCase() {
    return poetryUseCaseProvider.get();
  }

  /**
   * Each call yields a new builder, and each of its build calls creates a separate retained
   * component with its own lifecycle.
   */
  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedCBuilder(self);
  }

  /**
   * Needs no inputs, so build cannot fail a requirement check.
   */
  public static final class ActivityRetainedCBuilder implements ActivityRetainedComponent.Builder {
    public final AppComponent appComponent;

    public ActivityRetainedCBuilder(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityRetainedComponent build() {
      return new ActivityRetainedCImpl(appComponent);
    }
  }

  /**
   * Holds the retained-scope lifecycle and parents the activity and view-model components, passing
   * the root component down to them.
   */
  public static final class ActivityRetainedCImpl extends ActivityRetainedComponent {
    public final AppComponent appComponent;

    public final ActivityRetainedCImpl self = this;

    /**
     * Typed as a raw Provider; getActivityRetainedLifecycle casts its result.
     */
    public Provider activityRetainedLifecycleProvider;

    public ActivityRetainedCImpl(AppComponent appComponent) {
      this.appComponent = appComponent;
      initialize();
    }

    /**
     * Id 0 is cached per retained component, so each instance keeps one lifecycle object.
     */
    public final void initialize() {
      this.activityRetainedLifecycleProvider = DoubleCheck.provider(new ActivityRetainedCImpl.SwitchingProvider<Object>(appComponent, self, 0));
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return (ActivityRetainedLifecycle) activityRetainedLifecycleProvider.get();
    }

    /**
     * A new builder per call, all tied to this retained component.
     */
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(appComponent, self);
    }

    /**
     * An activity must be supplied before build.
     */
    public static final class ActivityCBuilder implements ActivityComponent.Builder {
      public final AppComponent appComponent;

      public final ActivityRetainedCImpl activityRetainedCImpl;

      public Activity activity;

      public ActivityCBuilder(AppComponent appComponent,
          ActivityRetainedCImpl activityRetainedCImpl) {
        this.appComponent = appComponent;
        this.activityRetainedCImpl = activityRetainedCImpl;
      }

      @Override
      public ActivityCBuilder activity(Activity activity) {
        // A null activity raises NullPointerException here rather than at build time.
        this.activity = Preconditions.checkNotNull(activity);
        return this;
      }

      @Override
      public ActivityComponent build() {
        // Calling build without a prior activity call throws IllegalStateException.
        Preconditions.checkBuilderRequirement(activity, Activity.class);
        return new ActivityCImpl(appComponent, activityRetainedCImpl, activity);
      }
    }

    /**
     * Activity-level component; it shares the root and retained components with every fragment
     * component built from it.
     */
    public static final class ActivityCImpl extends ActivityComponent {
      public final AppComponent appComponent;

      public final ActivityRetainedCImpl activityRetainedCImpl;

      public final ActivityCImpl self = this;

      public ActivityCImpl(AppComponent appComponent, ActivityRetainedCImpl activityRetainedCImpl,
          Activity activityParam) {
        this.appComponent = appComponent;
        this.activityRetainedCImpl = activityRetainedCImpl;


      }

      @Override
      public void injectHitokotoConfigActivity(HitokotoConfigActivity hitokotoConfigActivity) {
      }

      @Override
      public void injectTodayConfigActivity(TodayConfigActivity todayConfigActivity) {
      }

      @Override
      public void injectPoetryConfigActivity(PoetryConfigActivity poetryConfigActivity) {
      }

      @Override
      public void injectMainActivity(MainActivity mainActivity) {
      }

      @Override
      public void injectTimerNoteConfigActivity(TimerNoteConfigActivity timerNoteConfigActivity) {
      }

      @Override
      public void injectMottoConfigActivity(MottoConfigActivity mottoConfigActivity) {
      }

      /**
       * Fragment components built here inherit this activity's root and retained components.
       */
      @Override
      public FragmentComponentBuilder fragmentComponentBuilder() {
        return new FragmentCBuilder(appComponent, activityRetainedCImpl, self);
      }

      /**
       * Builds a new factory-factory on each call from the Application, the key set and a fresh
       * ViewModelCBuilder. View models created through it therefore belong to this activity's
       * retained component.
       */
      @Override
      public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.applicationModule), getViewModelKeys(), new ViewModelCBuilder(appComponent, activityRetainedCImpl));
      }

      public Set<String> getViewModelKeys() {
        // Nine keys, matching the nine entries of getHiltViewModelMap and the nine view-model
        // provider ids. Adding a view model means updating this set, that map and the switch
        // together.
        return SetBuilder.<String>newSetBuilder(9).add(HitokotoViewModelKeyProvider.provideKeyString()).add(LauncherViewModelKeyProvider.provideKeyString()).add(MottoConfigViewModelKeyProvider.provideKeyString()).add(MottoViewModelKeyProvider.provideKeyString()).add(PoetryViewModelKeyProvider.provideKeyString()).add(TimerNoteConfigViewModelKeyProvider.provideKeyString()).add(TimerNoteViewModelKeyProvider.provideKeyString()).add(TodayConfigViewModelKeyProvider.provideKeyString()).add(TodayViewModelKeyProvider.provideKeyString()).build();
      }

      /**
       * A fragment must be supplied before build.
       */
      public static final class FragmentCBuilder implements FragmentComponent.Builder {
        public final AppComponent appComponent;

        public final ActivityRetainedCImpl activityRetainedCImpl;

        public final ActivityCImpl activityCImpl;

        public Fragment fragment;

        public FragmentCBuilder(AppComponent appComponent,
            ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
          this.appComponent = appComponent;
          this.activityRetainedCImpl = activityRetainedCImpl;
          this.activityCImpl = activityCImpl;
        }

        @Override
        public FragmentCBuilder fragment(Fragment fragment) {
          this.fragment = Preconditions.checkNotNull(fragment);
          return this;
        }

        @Override
        public FragmentComponent build() {
          // Throws IllegalStateException if fragment was never set; a null passed to fragment
          // fails earlier with NullPointerException.
          Preconditions.checkBuilderRequirement(fragment, Fragment.class);
          return new FragmentCImpl(appComponent, activityRetainedCImpl, activityCImpl, fragment);
        }
      }

      /**
       * Fragment-level component; its only work is setting adapters on fragments.
       */
      public static final class FragmentCImpl extends FragmentComponent {
        public final AppComponent appComponent;

        public final ActivityRetainedCImpl activityRetainedCImpl;

        public final ActivityCImpl activityCImpl;

        public final FragmentCImpl self = this;

        public FragmentCImpl(AppComponent appComponent,
            ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
            Fragment fragmentParam) {
          this.appComponent = appComponent;
          this.activityRetainedCImpl = activityRetainedCImpl;
          this.activityCImpl = activityCImpl;


        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
          // Delegates to the activity, so fragment-scoped view models use the same key set and
          // view-model builder as the activity.
          return activityCImpl.getHiltInternalFactoryFactory();
        }

        @Override
        public void injectLauncherEditFragment(
            LauncherEditFragment launcherEditFragment) {
        }

        @Override
        public void injectLauncherPickerFragment(
            LauncherPickerFragment launcherPickerFragment) {
        }

        /**
         * Each override below forwards to a matching helper that sets the fragment's adapter
         * field.
         */
        @Override
        public void injectTimerNoteAddOrEditFragment(
            TimerNoteAddOrEditFragment timerNoteAddOrEditFragment) {
          injectTimerNoteAddOrEditFragment2(timerNoteAddOrEditFragment);
        }

        @Override
        public void injectTimerNoteFragment(TimerNoteFragment timerNoteFragment) {
          injectTimerNoteFragment2(timerNoteFragment);
        }

        @Override
        public void injectPoetryFragment(PoetryFragment poetryFragment) {
          injectPoetryFragment2(poetryFragment);
        }

        @Override
        public void injectTodayFragment(TodayFragment todayFragment) {
          injectTodayFragment2(todayFragment);
        }

        @Override
        public void injectMottoAddOrEditFragment(MottoAddOrEditFragment mottoAddOrEditFragment) {
          injectMottoAddOrEditFragment2(mottoAddOrEditFragment);
        }

        @Override
        public void injectTodayAddOrEditFragment(TodayAddOrEditFragment todayAddOrEditFragment) {
          injectTodayAddOrEditFragment2(todayAddOrEditFragment);
        }

        @Override
        public void injectHitokotoFragment(HitokotoFragment hitokotoFragment) {
          injectHitokotoFragment2(hitokotoFragment);
        }

        @Override
        public void injectMainFragment(MainFragment mainFragment) {
          injectMainFragment2(mainFragment);
        }

        @Override
        public void injectLauncherPreviewFragment(
            LauncherPreviewFragment launcherPreviewFragment) {
          injectLauncherPreviewFragment2(launcherPreviewFragment);
        }

        @Override
        public void injectMottoFragment(MottoFragment mottoFragment) {
          injectMottoFragment2(mottoFragment);
        }

        /**
         * Every injection creates a new adapter. Five fragments (hitokoto, poetry and the three
         * add-or-edit screens) each get their own ColorSelectorAdapter, never a shared one.
         */
        public final HitokotoFragment injectHitokotoFragment2(HitokotoFragment instance) {
          HitokotoFragmentMembersInjector.injectAdapter(instance, new ColorSelectorAdapter());
          return instance;
        }

        public final TimerNoteAddOrEditFragment injectTimerNoteAddOrEditFragment2(
            TimerNoteAddOrEditFragment instance) {
          TimerNoteAddOrEditFragmentMembersInjector.injectAdapter(instance, new ColorSelectorAdapter());
          return instance;
        }

        public final TodayAddOrEditFragment injectTodayAddOrEditFragment2(
            TodayAddOrEditFragment instance) {
          TodayAddOrEditFragmentMembersInjector.injectAdapter(instance, new ColorSelectorAdapter());
          return instance;
        }

        public final MottoAddOrEditFragment injectMottoAddOrEditFragment2(
            MottoAddOrEditFragment instance) {
          MottoAddOrEditFragmentMembersInjector.injectAdapter(instance, new ColorSelectorAdapter());
          return instance;
        }

        public final LauncherPreviewFragment injectLauncherPreviewFragment2(
            LauncherPreviewFragment instance) {
          // A new LauncherPreviewAdapter per injection, so re-injecting a fragment replaces its
          // adapter.
          LauncherPreviewFragmentMembersInjector.injectAdapter(instance, new LauncherPreviewAdapter());
          return instance;
        }

        public final MottoFragment injectMottoFragment2(MottoFragment instance) {
          // A new MottoAdapter per injection.
          MottoFragmentMembersInjector.injectAdapter(instance, new MottoAdapter());
          return instance;
        }

        public final MainFragment injectMainFragment2(MainFragment instance) {
          // A new WidgetEntryAdapter per injection.
          MainFragmentMembersInjector.injectAdapter(instance, new WidgetEntryAdapter());
          return instance;
        }

        public final TimerNoteFragment injectTimerNoteFragment2(TimerNoteFragment instance) {
          // A new TimerNoteAdapter per injection.
          TimerNoteFragmentMembersInjector.injectAdapter(instance, new TimerNoteAdapter());
          return instance;
        }

        public final TodayFragment injectTodayFragment2(TodayFragment instance) {
          // A new TodayAdapter per injection.
          TodayFragmentMembersInjector.injectAdapter(instance, new TodayAdapter());
          return instance;
        }

        public final PoetryFragment injectPoetryFragment2(PoetryFragment instance) {
          PoetryFragmentMembersInjector.injectAdapter(instance, new ColorSelectorAdapter());
          return instance;
        }
      }
    }

    /**
     * A SavedStateHandle must be supplied before build.
     */
    public static final class ViewModelCBuilder implements ViewModelComponent.Builder {
      public final AppComponent appComponent;

      public final ActivityRetainedCImpl activityRetainedCImpl;

      public SavedStateHandle savedStateHandle;

      public ViewModelCBuilder(AppComponent appComponent,
          ActivityRetainedCImpl activityRetainedCImpl) {
        this.appComponent = appComponent;
        this.activityRetainedCImpl = activityRetainedCImpl;
      }

      @Override
      public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
        // A null handle throws NullPointerException immediately.
        this.savedStateHandle = Preconditions.checkNotNull(handle);
        return this;
      }

      @Override
      public ViewModelComponent build() {
        // Building without a handle throws IllegalStateException.
        Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
        return new ViewModelCImpl(appComponent, activityRetainedCImpl, savedStateHandle);
      }
    }

    /**
     * View-model component. Its providers are unscoped, so each get constructs a new view model
     * from the application's cached use cases.
     */
    public static final class ViewModelCImpl extends ViewModelComponent {
      public final AppComponent appComponent;

      public final ActivityRetainedCImpl activityRetainedCImpl;

      public final ViewModelCImpl self = this;

      public Provider<HitokotoViewModel> hitokotoViewModelProvider;

      public Provider<LauncherViewModel> launcherViewModelProvider;

      public Provider<MottoConfigViewModel> mottoConfigViewModelProvider;

      public Provider<MottoViewModel> mottoViewModelProvider;

      public Provider<PoetryViewModel> poetryViewModelProvider;

      public Provider<TimerNoteConfigViewModel> timerNoteConfigViewModelProvider;

      public Provider<TimerNoteViewModel> timerNoteViewModelProvider;

      public Provider<TodayConfigViewModel> todayConfigViewModelProvider;

      public Provider<TodayViewModel> todayViewModelProvider;

      public ViewModelCImpl(AppComponent appComponent,
          ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam) {
        this.appComponent = appComponent;
        this.activityRetainedCImpl = activityRetainedCImpl;

        initialize(savedStateHandleParam);

      }

      /**
       * Ids 0 to 8 here must match the switch cases in SwitchingProvider.get; a mismatched id
       * would return the wrong class behind an unchecked cast.
       */
      public final void initialize(final SavedStateHandle savedStateHandleParam) {
        this.hitokotoViewModelProvider = new ViewModelCImpl.SwitchingProvider<HitokotoViewModel>(appComponent, activityRetainedCImpl, self, 0);
        this.launcherViewModelProvider = new ViewModelCImpl.SwitchingProvider<LauncherViewModel>(appComponent, activityRetainedCImpl, self, 1);
        this.mottoConfigViewModelProvider = new ViewModelCImpl.SwitchingProvider<MottoConfigViewModel>(appComponent, activityRetainedCImpl, self, 2);
        this.mottoViewModelProvider = new ViewModelCImpl.SwitchingProvider<MottoViewModel>(appComponent, activityRetainedCImpl, self, 3);
        this.poetryViewModelProvider = new ViewModelCImpl.SwitchingProvider<PoetryViewModel>(appComponent, activityRetainedCImpl, self, 4);
        this.timerNoteConfigViewModelProvider = new ViewModelCImpl.SwitchingProvider<TimerNoteConfigViewModel>(appComponent, activityRetainedCImpl, self, 5);
        this.timerNoteViewModelProvider = new ViewModelCImpl.SwitchingProvider<TimerNoteViewModel>(appComponent, activityRetainedCImpl, self, 6);
        this.todayConfigViewModelProvider = new ViewModelCImpl.SwitchingProvider<TodayConfigViewModel>(appComponent, activityRetainedCImpl, self, 7);
        this.todayViewModelProvider = new ViewModelCImpl.SwitchingProvider<TodayViewModel>(appComponent, activityRetainedCImpl, self, 8);
      }

      @Override
      public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
        // Keys are the view models' fully qualified class names, so moving or renaming a class
        // requires updating its key. A new map is built on every call. For example, the
        // HitokotoViewModel key resolves to id 0, which creates a HitokotoViewModel from the
        // cached HitokotoUseCase and MottoUseCase.
        return MapBuilder.<String, Provider<ViewModel>>newMapBuilder(9).put("com.evdavex.mojito.widget.pkg.presentation.hitokoto.HitokotoViewModel", ((Provider) hitokotoViewModelProvider)).put("com.evdavex.mojito.widget.pkg.presentation.launcher.LauncherViewModel", ((Provider) launcherViewModelProvider)).put("com.evdavex.mojito.widget.pkg.presentation.motto.MottoConfigViewModel", ((Provider) mottoConfigViewModelProvider)).put("com.evdavex.mojito.widget.pkg.presentation.motto.MottoViewModel", ((Provider) mottoViewModelProvider)).put("com.evdavex.mojito.widget.pkg.presentation.poetry.PoetryViewModel", ((Provider) poetryViewModelProvider)).put("com.evdavex.mojito.widget.pkg.presentation.timer.TimerNoteConfigViewModel", ((Provider) timerNoteConfigViewModelProvider)).put("com.evdavex.mojito.widget.pkg.presentation.timer.TimerNoteViewModel", ((Provider) timerNoteViewModelProvider)).put("com.evdavex.mojito.widget.pkg.presentation.today.TodayConfigViewModel", ((Provider) todayConfigViewModelProvider)).put("com.evdavex.mojito.widget.pkg.presentation.today.TodayViewModel", ((Provider) todayViewModelProvider)).build();
      }

      /**
       * Dispatches on id to construct one view model, reading shared use cases from the root
       * component.
       */
      public static final class SwitchingProvider<T> implements Provider<T> {
        public final AppComponent appComponent;

        public final ActivityRetainedCImpl activityRetainedCImpl;

        public final ViewModelCImpl viewModelCImpl;

        public final int id;

        public SwitchingProvider(AppComponent appComponent,
            ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
          this.appComponent = appComponent;
          this.activityRetainedCImpl = activityRetainedCImpl;
          this.viewModelCImpl = viewModelCImpl;
          this.id = id;
        }

        @Override
        public T get() {
          // The cast to T is unchecked; it is correct only because each field in initialize pairs
          // its type argument with the matching id.
          switch (id) {
            case 0: // com.evdavex.mojito.widget.pkg.presentation.hitokoto.HitokotoViewModel
            // The hitokoto, poetry and motto view models all receive the same cached MottoUseCase,
            // so state held in it is visible across them.
            return (T) new HitokotoViewModel(appComponent.hitokotoUseCaseProvider.get(), appComponent.mottoUseCaseProvider.get());

            case 1: // com.evdavex.mojito.widget.pkg.presentation.launcher.LauncherViewModel
            // Needs no dependencies; each request builds a plain new instance.
            return (T) new LauncherViewModel();

            case 2: // com.evdavex.mojito.widget.pkg.presentation.motto.MottoConfigViewModel
            return (T) new MottoConfigViewModel();

            case 3: // com.evdavex.mojito.widget.pkg.presentation.motto.MottoViewModel
            return (T) new MottoViewModel(appComponent.mottoUseCaseProvider.get());

            case 4: // com.evdavex.mojito.widget.pkg.presentation.poetry.PoetryViewModel
            return (T) new PoetryViewModel(appComponent.poetryUseCaseProvider.get(), appComponent.mottoUseCaseProvider.get());

            case 5: // com.evdavex.mojito.widget.pkg.presentation.timer.TimerNoteConfigViewModel
            return (T) new TimerNoteConfigViewModel();

            case 6: // com.evdavex.mojito.widget.pkg.presentation.timer.TimerNoteViewModel
            return (T) new TimerNoteViewModel(appComponent.timerNoteUseCaseProvider.get());

            case 7: // com.evdavex.mojito.widget.pkg.presentation.today.TodayConfigViewModel
            return (T) new TodayConfigViewModel();

            case 8: // com.evdavex.mojito.widget.pkg.presentation.today.TodayViewModel
            return (T) new TodayViewModel(appComponent.todayUseCaseProvider.get());

            // Any id outside 0 to 8, such as 9, throws AssertionError carrying that id.
            default: throw new AssertionError(id);
          }
        }
      }
    }

    /**
     * Provider for the retained component; id 0 is its only valid case.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final AppComponent appComponent;

      public final ActivityRetainedCImpl activityRetainedCImpl;

      public final int id;

      public SwitchingProvider(AppComponent appComponent,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.appComponent = appComponent;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @Override
      public T get() {
        switch (id) {
          case 0:
          // Creates a new lifecycle object; the DoubleCheck wrapper in
          // ActivityRetainedCImpl.initialize keeps it to one per retained component.
          return (T) ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();

          // Any id other than 0 throws AssertionError with the id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Shared provider for application-level bindings. Valid ids run from 0 to 31, and each one
   * appears exactly once in initialize.
   */
  public static final class SwitchingProvider<T> implements Provider<T> {
    public final AppComponent appComponent;

    public final int id;

    public SwitchingProvider(AppComponent appComponent, int id) {
      this.appComponent = appComponent;
      this.id = id;
    }

    @Override
    public T get() {
      // Dependencies are read through the component's provider fields, so cached objects are
      // reused. Calling get directly on a new SwitchingProvider would build a fresh object and
      // skip that cache.
      switch (id) {
        case 0:
        // Creates the app object, then injects its lifecycle and callback fields before returning
        // it.
        return (T) appComponent.injectMojitoApp(MojitoAppFactory.create());

        case 1: // com.evdavex.mojito.integration.lifecycle.MojitoFragmentLifecycle
        return (T) new MojitoFragmentLifecycle();

        case 2: // java.util.List<androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks>
        return (T) ProvideCallbacksFactory.provideCallbacks();

        case 3:
        // Pulls the shared database first, so the first DAO request also creates WidgetDatabase if
        // it does not exist yet.
        return (T) PoetryDaoFactory.provideMottoDao(appComponent.provideWidgetDatabaseProvider.get());

        case 4: // com.evdavex.mojito.widget.pkg.data.local.WidgetDatabase
        // Takes no inputs; the cached field guarantees one database per component.
        return (T) WidgetDatabaseFactory.provideWidgetDatabase();

        case 5:
        return (T) TokenDaoFactory.provideTodayDao(appComponent.provideWidgetDatabaseProvider.get());

        case 6:
        return (T) SettingsDaoFactory.provideTimerNoteDao(appComponent.provideWidgetDatabaseProvider.get());

        case 7:
        return (T) HitokotoDaoFactory.provideHitokotoDao(appComponent.provideWidgetDatabaseProvider.get());

        case 8: // com.evdavex.mojito.widget.pkg.domain.hitokoto.HitokotoUseCase
        // Reads the interface provider, which wraps id 9, so the use case receives the single
        // cached repository implementation.
        return (T) new HitokotoUseCase(appComponent.provideHitokotoRepositoryProvider.get());

        case 9:
        // The repository depends only on the API, which is itself created from the shared
        // Retrofit.
        return (T) new HitokotoRepositoryImpl(appComponent.provideHitokotoApiProvider.get());

        case 10:
        return (T) HitokotoApiFactory.provideHitokotoApi(appComponent.provideRetrofitProvider.get());

        case 11: // retrofit2.Retrofit
        // The first call builds the whole HTTP stack: builder 12, client 13, base URL 21 and Gson
        // 22, plus the application Context. Client 13 in turn pulls ids 14, 15, 16, 17 (through
        // interceptorProvider), 18, 19 and 20.
        return (T) ProvideRetrofitFactory.provideRetrofit(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationModule), appComponent.provideRetrofitBuilderProvider.get(), appComponent.provideOkHttpClientProvider.get(), appComponent.provideHttpUrlProvider.get(), appComponent.provideGsonProvider.get());

        case 12: // retrofit2.Retrofit.Builder
        return (T) ProvideRetrofitBuilderFactory.provideRetrofitBuilder();

        case 13: // okhttp3.OkHttpClient
        // Takes the cached interceptor rather than id 17 directly, so the client holds the same
        // LogInterceptor instance that interceptorProvider caches.
        return (T) ProvideOkHttpClientFactory.provideOkHttpClient(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationModule), appComponent.provideOkHttpBuilderProvider.get(), appComponent.provideOkHttpConfigurerProvider.get(), appComponent.interceptorProvider.get(), appComponent.provideExecutorServiceProvider.get());

        case 14: // okhttp3.OkHttpClient.Builder
        return (T) ProvideOkHttpBuilderFactory.provideOkHttpBuilder();

        case 15:
        // The configurer is derived from the shared HttpConfig through the HttpModule singleton
        // instance.
        return (T) HttpModule.INSTANCE.provideOkHttpConfigurer(appComponent.provideConfigProvider.get());

        case 16:
        return (T) ProvideConfigFactory.provideConfig();

        case 17:
        // Creates the interceptor and then sets its printer and level. Each direct call yields a
        // new instance, and interceptorProvider is what limits it to one.
        return (T) appComponent.injectLogInterceptor(LogInterceptorFactory.create());

        case 18:
        return (T) ProvideLogPrinterFactory.provideLogPrinter(appComponent.provideConfigProvider.get());

        case 19:
        return (T) ProvideLogLevelFactory.provideLogLevel(appComponent.provideConfigProvider.get());

        case 20: // java.util.concurrent.ExecutorService
        return (T) ProvideExecutorServiceFactory.provideExecutorService(appComponent.provideConfigProvider.get());

        case 21: // okhttp3.HttpUrl
        return (T) ProvideHttpUrlFactory.provideHttpUrl(appComponent.provideConfigProvider.get());

        case 22: // com.google.gson.Gson
        // Gson combines the application Context with the configurer from id 23, which is derived
        // from HttpConfig.
        return (T) ProvideGsonFactory.provideGson(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationModule), appComponent.provideGsonConfigurerProvider.get());

        case 23:
        return (T) HttpModule.INSTANCE.provideGsonConfigurer(appComponent.provideConfigProvider.get());

        case 24: // com.evdavex.mojito.widget.pkg.domain.poetry.PoetryUseCase
        // Like hitokoto, the use case receives the cached interface binding rather than id 25
        // directly.
        return (T) new PoetryUseCase(appComponent.providePoetryRepositoryProvider.get());

        case 25:
        return (T) new PoetryRepositoryImpl(appComponent.providePoetryApiProvider.get());

        case 26:
        // Uses the same cached Retrofit as HitokotoApi, so both APIs share one client, base URL
        // and Gson.
        return (T) PoetryApiFactory.providePoetryApi(appComponent.provideRetrofitProvider.get());

        case 27:
        // The application scope is created once through its cached field and returned by
        // getScheduler.
        return (T) ApplicationScopeFactory.provideApplicationScope();

        case 28:
        // New instance per call here; the field in initialize makes it one shared helper.
        return (T) new SettingHelper();

        case 29: // com.evdavex.mojito.widget.pkg.domain.motto.MottoUseCase
        // Each of the three DAO-backed use cases receives its cached DAO, and therefore the shared
        // database.
        return (T) new MottoUseCase(appComponent.provideMottoDaoProvider.get());

        case 30: // com.evdavex.mojito.widget.pkg.domain.timer.TimerNoteUseCase
        return (T) new TimerNoteUseCase(appComponent.provideTimerNoteDaoProvider.get());

        case 31: // com.evdavex.mojito.widget.pkg.domain.today.TodayUseCase
        return (T) new TodayUseCase(appComponent.provideTodayDaoProvider.get());

        // An id outside 0 to 31, for example 32, throws AssertionError with that id.
        default: throw new AssertionError(id);
      }
    }
  }

  /**
   * Obtained only through AppComponent.builder, since the constructor is private.
   */
  public static final class Builder {
    public ApplicationContextModule applicationModule;

    private Builder() {
    }

    public Builder applicationModule(ApplicationContextModule applicationModule) {
      // A null module throws NullPointerException here.
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    /**
     * Throws IllegalStateException if applicationModule was never set; otherwise returns a fully
     * initialized component typed as its base class.
     */
    public AppComponentBase build() {
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationContextModule.class);
      return new AppComponent(applicationModule);
    }
  }
}
