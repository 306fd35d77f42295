/*
 * Declares the Hilt entry point for TodayConfigActivity; installing it in ActivityComponent makes
 * that component fill the activity's injectable members.
 */
package today.di;

import com.evdavex.mojito.widget.pkg.presentation.today.TodayConfigActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TodayConfigActivity.class
)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface TodayConfigActivityInjector {
  void injectTodayConfigActivity(TodayConfigActivity activity);
}
