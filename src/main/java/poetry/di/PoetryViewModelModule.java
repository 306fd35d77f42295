/*
 * Binds PoetryViewModel into Hilt's ViewModel map in ViewModelComponent under its class-name key,
 * so the view model factory can find it by that key.
 */
package poetry.di;

import androidx.lifecycle.ViewModel;

import com.evdavex.mojito.widget.pkg.presentation.poetry.PoetryViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@Module
@InstallIn(ViewModelComponent.class)
public abstract class PoetryViewModelModule {
  private PoetryViewModelModule() {
  }

  @Binds
  @IntoMap
  @StringKey("com.evdavex.mojito.widget.pkg.presentation.poetry.PoetryViewModel")
  @HiltViewModelMap
  public abstract ViewModel bindViewModel(PoetryViewModel vm);
}
