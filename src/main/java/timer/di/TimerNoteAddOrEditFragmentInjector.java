/*
 * Declares the Hilt entry point for TimerNoteAddOrEditFragment; FragmentComponent implements it,
 * and calling it fills the fragment's injectable members.
 */
package timer.di;

import com.evdavex.mojito.widget.pkg.presentation.timer.TimerNoteAddOrEditFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TimerNoteAddOrEditFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface TimerNoteAddOrEditFragmentInjector {
  void injectTimerNoteAddOrEditFragment(TimerNoteAddOrEditFragment fragment);
}
