/*
 * Fills TimerNoteFragment's mAdapter field: injectMembers builds a TimerNoteAdapter and hands it
 * to injectAdapter, which assigns the field directly.
 */
package timer.di;

import com.evdavex.mojito.widget.pkg.presentation.timer.TimerNoteAdapter;
import com.evdavex.mojito.widget.pkg.presentation.timer.TimerNoteFragment;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

@DaggerGenerated
public final class TimerNoteFragmentMembersInjector implements MembersInjector<TimerNoteFragment> {
  @Override
  public void injectMembers(TimerNoteFragment instance) {
    // A new adapter is built on every call, so each injected fragment gets its own list adapter.
    injectAdapter(instance, new TimerNoteAdapter());
  }

  /**
   * The signature must name the mAdapter field assigned below.
   */
  @InjectedFieldSignature("com.evdavex.mojito.widget.pkg.presentation.timer.TimerNoteFragment.mAdapter")
  public static void injectAdapter(TimerNoteFragment instance, TimerNoteAdapter adapter) {
    instance.mAdapter = adapter;
  }
}
