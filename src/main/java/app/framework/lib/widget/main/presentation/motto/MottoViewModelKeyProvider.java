/*
 * Supplies MottoViewModel's key string, its fully qualified class name; get() simply returns the
 * same constant.
 */
package app.framework.lib.widget.main.presentation.motto;

import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class MottoViewModelKeyProvider implements Provider<String> {
  public static String provideKeyString() {
    return "com.evdavex.mojito.widget.pkg.presentation.motto.MottoViewModel";
  }

  @Override
  public String get() {
    return provideKeyString();
  }
}
