/*
 * Declares the Hilt entry point for TimerNoteFragment; FragmentComponent implements it, and
 * calling it fills the fragment's injectable members.
 */
package timer.di;

import com.evdavex.mojito.widget.pkg.presentation.timer.TimerNoteFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TimerNoteFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface TimerNoteFragmentInjector {
  void injectTimerNoteFragment(TimerNoteFragment fragment);
}
