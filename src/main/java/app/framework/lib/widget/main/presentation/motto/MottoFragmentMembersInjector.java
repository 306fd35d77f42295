/*
 * Fills a MottoFragment's mAdapter. injectMembers creates a new MottoAdapter on each call, so
 * every fragment instance gets its own list adapter.
 */
package app.framework.lib.widget.main.presentation.motto;

import com.evdavex.mojito.widget.pkg.presentation.motto.MottoAdapter;
import com.evdavex.mojito.widget.pkg.presentation.motto.MottoFragment;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

@DaggerGenerated
public final class MottoFragmentMembersInjector implements MembersInjector<MottoFragment> {
  @Override
  public void injectMembers(MottoFragment instance) {
    injectAdapter(instance, new MottoAdapter());
  }

  /**
   * The static setter overwrites the field with whatever adapter it is given.
   */
  @InjectedFieldSignature("com.evdavex.mojito.widget.pkg.presentation.motto.MottoFragment.mAdapter")
  public static void injectAdapter(MottoFragment instance, MottoAdapter adapter) {
    instance.mAdapter = adapter;
  }
}
