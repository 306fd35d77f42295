/*
 * Adds the TodayViewModel class name to Hilt's ViewModel key set in the activity-retained
 * component, marking it as a view model Hilt can create.
 */
package today.di;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

@Module
@InstallIn(ActivityRetainedComponent.class)
public final class TodayViewModelKeyModule {
  private TodayViewModelKeyModule() {
  }

  @Provides
  @IntoSet
  @HiltViewModelMap.KeySet
  public static String provideViewModelKey() {
    // Must match the @StringKey in TodayViewModelModule exactly.
    return "com.evdavex.mojito.widget.pkg.presentation.today.TodayViewModel";
  }
}
