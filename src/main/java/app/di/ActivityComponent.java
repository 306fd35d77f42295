/*
 * Gathers every interface the activity-level component must satisfy in one abstract type. Hilt's
 * runtime casts the component to the entry points to reach the fragment component builder and the
 * default view model factories. Each listed activity casts it to its own injector interface to
 * fill its fields. An activity whose injector is missing from this list fails that cast with a
 * ClassCastException.
 */
package app.di;

import app.di.widget.presentation.hilt.injectors.hitokoto.HitokotoConfigActivity_GeneratedInjector;
import app.note.widget.main.core.MainActivityInjector;

import com.evdavex.mojito.widget.pkg.presentation.motto.MottoConfigActivityInjector;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import poetry.di.PoetryConfigActivityInjector;
import timer.di.TimerNoteConfigActivityInjector;
import today.di.TodayConfigActivityInjector;

/**
 * Base of AppComponent's activity component: the entry points Hilt's runtime looks up and the
 * injectors the Hilt_ activities cast it to.
 */
public abstract class ActivityComponent implements dagger.hilt.android.components.ActivityComponent,
    GeneratedComponent, FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    DefaultViewModelFactories.ActivityEntryPoint, MainActivityInjector,
    HitokotoConfigActivity_GeneratedInjector, MottoConfigActivityInjector, PoetryConfigActivityInjector,
    TimerNoteConfigActivityInjector, TodayConfigActivityInjector {
  /**
   * build() is narrowed to this type, so the built component can be used as every injector above
   * without a further cast.
   */
  public interface Builder extends ActivityComponentBuilder {
    @Override
    ActivityComponent build();
  }
}
