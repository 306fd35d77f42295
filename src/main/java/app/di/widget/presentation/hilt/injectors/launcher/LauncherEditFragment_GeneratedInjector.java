/*
 * Entry point through which the fragment component fills a LauncherEditFragment's injected
 * members. It is installed in the fragment component, which app.di.FragmentComponent implements so
 * the fragment can cast to it.
 */
package app.di.widget.presentation.hilt.injectors.launcher;

import com.evdavex.mojito.widget.pkg.presentation.launcher.LauncherEditFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LauncherEditFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface LauncherEditFragment_GeneratedInjector {
  void injectLauncherEditFragment(LauncherEditFragment fragment);
}
