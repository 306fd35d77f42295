/*
 * Fills TodayFragment's mAdapter field: injectMembers builds a TodayAdapter and hands it to
 * injectAdapter for direct assignment.
 */
package today.di;

import com.evdavex.mojito.widget.pkg.presentation.today.TodayAdapter;
import com.evdavex.mojito.widget.pkg.presentation.today.TodayFragment;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

@DaggerGenerated
public final class TodayFragmentMembersInjector implements MembersInjector<TodayFragment> {
  @Override
  public void injectMembers(TodayFragment instance) {
    // A new adapter is built on every call, so each injected fragment holds its own.
    injectAdapter(instance, new TodayAdapter());
  }

  /**
   * The annotation string must name the mAdapter field assigned below.
   */
  @InjectedFieldSignature("com.evdavex.mojito.widget.pkg.presentation.today.TodayFragment.mAdapter")
  public static void injectAdapter(TodayFragment instance, TodayAdapter adapter) {
    instance.mAdapter = adapter;
  }
}
