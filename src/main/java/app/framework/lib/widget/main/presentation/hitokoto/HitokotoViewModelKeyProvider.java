/*
 * Supplies the key string for HitokotoViewModel, its fully qualified class name; get() and the
 * static method return the same constant.
 */
package app.framework.lib.widget.main.presentation.hitokoto;

import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class HitokotoViewModelKeyProvider implements Provider<String> {
  public static String provideKeyString() {
    return "com.evdavex.mojito.widget.pkg.presentation.hitokoto.HitokotoViewModel";
  }

  @Override
  public String get() {
    return provideKeyString();
  }
}
