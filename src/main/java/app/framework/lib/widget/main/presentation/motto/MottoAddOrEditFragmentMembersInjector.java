/*
 * Fills a MottoAddOrEditFragment's mColorAdapter. injectMembers builds a new ColorSelectorAdapter
 * per call, so each fragment owns its adapter, separate from the one the quote fragment gets.
 */
package app.framework.lib.widget.main.presentation.motto;

import com.evdavex.mojito.widget.pkg.adapter.ColorSelectorAdapter;
import com.evdavex.mojito.widget.pkg.presentation.motto.MottoAddOrEditFragment;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

@DaggerGenerated
public final class MottoAddOrEditFragmentMembersInjector implements MembersInjector<MottoAddOrEditFragment> {
  @Override
  public void injectMembers(MottoAddOrEditFragment instance) {
    injectAdapter(instance, new ColorSelectorAdapter());
  }

  /**
   * Also usable alone to set a given adapter, replacing any earlier value.
   */
  @InjectedFieldSignature("com.evdavex.mojito.widget.pkg.presentation.motto.MottoAddOrEditFragment.mColorAdapter")
  public static void injectAdapter(MottoAddOrEditFragment instance, ColorSelectorAdapter adapter) {
    instance.mColorAdapter = adapter;
  }
}
