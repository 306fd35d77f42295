/*
 * Gathers every interface the fragment-level component must satisfy. Hilt's runtime casts it to
 * the view model factory entry point. Each listed fragment casts it to its own injector interface
 * to fill its fields, so a fragment whose injector is missing here fails that cast. The quote and
 * launcher fragments use the _GeneratedInjector interfaces from app.di.widget; the other fragments
 * use the plain Injector interfaces from their feature packages.
 */
package app.di;

import app.di.widget.presentation.hilt.injectors.hitokoto.HitokotoFragment_GeneratedInjector;
import app.di.widget.presentation.hilt.injectors.launcher.LauncherEditFragment_GeneratedInjector;
import app.di.widget.presentation.hilt.injectors.launcher.LauncherPickerFragment_GeneratedInjector;
import app.di.widget.presentation.hilt.injectors.launcher.LauncherPreviewFragment_GeneratedInjector;
import app.note.widget.main.core.MainFragmentInjector;

import com.evdavex.mojito.widget.pkg.presentation.motto.MottoAddOrEditFragmentInjector;
import com.evdavex.mojito.widget.pkg.presentation.motto.MottoFragmentInjector;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

import poetry.di.PoetryFragmentInjector;
import timer.di.TimerNoteAddOrEditFragmentInjector;
import timer.di.TimerNoteFragmentInjector;
import today.di.TodayAddOrEditFragmentInjector;
import today.di.TodayFragmentInjector;

/**
 * Base of AppComponent's fragment component: the entry point Hilt's runtime looks up and the
 * injectors the Hilt_ fragments cast it to.
 */
public abstract class FragmentComponent implements dagger.hilt.android.components.FragmentComponent,
    GeneratedComponent, DefaultViewModelFactories.FragmentEntryPoint, MainFragmentInjector,
    HitokotoFragment_GeneratedInjector, LauncherEditFragment_GeneratedInjector,
    LauncherPickerFragment_GeneratedInjector, LauncherPreviewFragment_GeneratedInjector,
    MottoAddOrEditFragmentInjector, MottoFragmentInjector, PoetryFragmentInjector,
    TimerNoteAddOrEditFragmentInjector, TimerNoteFragmentInjector, TodayAddOrEditFragmentInjector,
    TodayFragmentInjector {
  /**
   * build() is narrowed to FragmentComponent, so the built component can be used as every injector
   * listed above.
   */
  public interface Builder extends FragmentComponentBuilder {
    @Override
    FragmentComponent build();
  }
}
