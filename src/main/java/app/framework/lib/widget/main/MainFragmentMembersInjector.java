/*
 * Sets MainFragment's mAdapter to the WidgetEntryAdapter it is given; that field must be visible
 * from this package for the assignment to compile.
 */
package app.framework.lib.widget.main;

import com.evdavex.mojito.widget.pkg.MainFragment;
import com.evdavex.mojito.widget.pkg.adapter.WidgetEntryAdapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

@DaggerGenerated
public final class MainFragmentMembersInjector {
  @InjectedFieldSignature("com.evdavex.mojito.widget.pkg.MainFragment.mAdapter")
  public static void injectAdapter(MainFragment instance, WidgetEntryAdapter adapter) {
    instance.mAdapter = adapter;
  }
}
