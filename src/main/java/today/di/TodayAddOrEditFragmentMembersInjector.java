/*
 * Fills TodayAddOrEditFragment's color adapter: injectMembers builds a ColorSelectorAdapter and
 * passes it to injectAdapter, which writes it directly into the fragment field.
 */
package today.di;

import com.evdavex.mojito.widget.pkg.adapter.ColorSelectorAdapter;
import com.evdavex.mojito.widget.pkg.presentation.today.TodayAddOrEditFragment;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

@DaggerGenerated
public final class TodayAddOrEditFragmentMembersInjector implements MembersInjector<TodayAddOrEditFragment> {
  @Override
  public void injectMembers(TodayAddOrEditFragment instance) {
    // Every call builds a new adapter, so no two injected fragments share one ColorSelectorAdapter
    // through this path.
    injectAdapter(instance, new ColorSelectorAdapter());
  }

  /**
   * The signature must name mColorAdapter, the field assigned below.
   */
  @InjectedFieldSignature("com.evdavex.mojito.widget.pkg.presentation.today.TodayAddOrEditFragment.mColorAdapter")
  public static void injectAdapter(TodayAddOrEditFragment instance, ColorSelectorAdapter adapter) {
    instance.mColorAdapter = adapter;
  }
}
