/*
 * Fills a HitokotoFragment's mColorAdapter. injectMembers builds a new ColorSelectorAdapter on
 * every call, so each fragment gets its own adapter and none is shared.
 */
package app.framework.lib.widget.main.presentation.hitokoto;

import com.evdavex.mojito.widget.pkg.adapter.ColorSelectorAdapter;
import com.evdavex.mojito.widget.pkg.presentation.hitokoto.HitokotoFragment;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

@DaggerGenerated
public final class HitokotoFragmentMembersInjector implements MembersInjector<HitokotoFragment> {
  @Override
  public void injectMembers(HitokotoFragment instance) {
    injectAdapter(instance, new ColorSelectorAdapter());
  }

  /**
   * Can also be called alone to set a given adapter, which replaces whatever the field held.
   */
  @InjectedFieldSignature("com.evdavex.mojito.widget.pkg.presentation.hitokoto.HitokotoFragment.mColorAdapter")
  public static void injectAdapter(HitokotoFragment instance, ColorSelectorAdapter adapter) {
    instance.mColorAdapter = adapter;
  }
}
