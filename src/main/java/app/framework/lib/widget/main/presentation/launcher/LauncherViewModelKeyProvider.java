/*
 * Supplies the key string for LauncherViewModel, its fully qualified class name; get() and the
 * static method return the same constant.
 */
package app.framework.lib.widget.main.presentation.launcher;

import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class LauncherViewModelKeyProvider implements Provider<String> {
  public static String provideKeyString() {
    return "com.evdavex.mojito.widget.pkg.presentation.launcher.LauncherViewModel";
  }

  @Override
  public String get() {
    return provideKeyString();
  }
}
