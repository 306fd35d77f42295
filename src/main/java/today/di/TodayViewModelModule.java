/*
 * Binds TodayViewModel into Hilt's ViewModel map in ViewModelComponent under its class-name key,
 * so the view model factory can find and create it.
 */
package today.di;

import androidx.lifecycle.ViewModel;

import com.evdavex.mojito.widget.pkg.presentation.today.TodayViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@Module
@InstallIn(ViewModelComponent.class)
public abstract class TodayViewModelModule {
  private TodayViewModelModule() {
  }

  @Binds
  @IntoMap
  @StringKey("com.evdavex.mojito.widget.pkg.presentation.today.TodayViewModel")
  @HiltViewModelMap
  public abstract ViewModel bindViewModel(TodayViewModel vm);
}
