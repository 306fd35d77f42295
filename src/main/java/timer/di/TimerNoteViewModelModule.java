/*
 * Binds TimerNoteViewModel into Hilt's ViewModel map in ViewModelComponent under its class-name
 * key, so the view model factory can find and create it.
 */
package timer.di;

import androidx.lifecycle.ViewModel;

import com.evdavex.mojito.widget.pkg.presentation.timer.TimerNoteViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@Module
@InstallIn(ViewModelComponent.class)
public abstract class TimerNoteViewModelModule {
  private TimerNoteViewModelModule() {
  }

  @Binds
  @IntoMap
  @StringKey("com.evdavex.mojito.widget.pkg.presentation.timer.TimerNoteViewModel")
  @HiltViewModelMap
  public abstract ViewModel bindViewModel(TimerNoteViewModel vm);
}
