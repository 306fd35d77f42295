/*
 * Declares the Hilt entry point for TimerNoteConfigActivity; installing it in ActivityComponent
 * makes that component fill the activity's injectable members.
 */
package timer.di;

import com.evdavex.mojito.widget.pkg.presentation.timer.TimerNoteConfigActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TimerNoteConfigActivity.class
)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface TimerNoteConfigActivityInjector {
  void injectTimerNoteConfigActivity(TimerNoteConfigActivity activity);
}
