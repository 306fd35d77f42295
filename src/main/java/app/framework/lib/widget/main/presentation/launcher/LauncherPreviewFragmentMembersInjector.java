/*
 * Fills a LauncherPreviewFragment's mAdapter. injectMembers creates a fresh LauncherPreviewAdapter
 * on each call, so no two fragments share one.
 */
package app.framework.lib.widget.main.presentation.launcher;

import com.evdavex.mojito.widget.pkg.presentation.launcher.LauncherPreviewAdapter;
import com.evdavex.mojito.widget.pkg.presentation.launcher.LauncherPreviewFragment;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

@DaggerGenerated
public final class LauncherPreviewFragmentMembersInjector implements MembersInjector<LauncherPreviewFragment> {
  @Override
  public void injectMembers(LauncherPreviewFragment instance) {
    injectAdapter(instance, new LauncherPreviewAdapter());
  }

  /**
   * The static setter takes any adapter and overwrites the field, which is the same step
   * injectMembers performs.
   */
  @InjectedFieldSignature("com.evdavex.mojito.widget.pkg.presentation.launcher.LauncherPreviewFragment.mAdapter")
  public static void injectAdapter(LauncherPreviewFragment instance, LauncherPreviewAdapter adapter) {
    instance.mAdapter = adapter;
  }
}
