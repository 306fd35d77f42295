/*
 * Fills PoetryFragment's mColorAdapter field: injectMembers builds an adapter and hands it to
 * injectAdapter, which assigns the field directly.
 */
package poetry.di;

import com.evdavex.mojito.widget.pkg.adapter.ColorSelectorAdapter;
import com.evdavex.mojito.widget.pkg.presentation.poetry.PoetryFragment;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

@DaggerGenerated
public final class PoetryFragmentMembersInjector implements MembersInjector<PoetryFragment> {
  @Override
  public void injectMembers(PoetryFragment instance) {
    // A new ColorSelectorAdapter is built on every call, so each injected fragment gets its own
    // adapter.
    injectAdapter(instance, new ColorSelectorAdapter());
  }

  /**
   * The annotation string must name the same field this method assigns.
   */
  @InjectedFieldSignature("com.evdavex.mojito.widget.pkg.presentation.poetry.PoetryFragment.mColorAdapter")
  public static void injectAdapter(PoetryFragment instance, ColorSelectorAdapter adapter) {
    instance.mColorAdapter = adapter;
  }
}
