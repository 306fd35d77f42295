/*
 * Fills TimerNoteAddOrEditFragment's color adapter: injectMembers builds the adapter and passes it
 * to injectAdapter, which writes it straight into the fragment field.
 */
package timer.di;

import com.evdavex.mojito.widget.pkg.adapter.ColorSelectorAdapter;
import com.evdavex.mojito.widget.pkg.presentation.timer.TimerNoteAddOrEditFragment;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

@DaggerGenerated
public final class TimerNoteAddOrEditFragmentMembersInjector implements MembersInjector<TimerNoteAddOrEditFragment> {
  @Override
  public void injectMembers(TimerNoteAddOrEditFragment instance) {
    // Each call builds a new ColorSelectorAdapter, so every injected fragment holds its own
    // adapter rather than a shared one.
    injectAdapter(instance, new ColorSelectorAdapter());
  }

  /**
   * The signature must name mColorAdapter, the field assigned below.
   */
  @InjectedFieldSignature("com.evdavex.mojito.widget.pkg.presentation.timer.TimerNoteAddOrEditFragment.mColorAdapter")
  public static void injectAdapter(TimerNoteAddOrEditFragment instance, ColorSelectorAdapter adapter) {
    instance.mColorAdapter = adapter;
  }
}
