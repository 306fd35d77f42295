/*
 * Entry point through which the fragment component fills a LauncherPreviewFragment's injected
 * members. The annotations tie it to that fragment and install it in the fragment component, which
 * app.di.FragmentComponent implements.
 */
package app.di.widget.presentation.hilt.injectors.launcher;

import com.evdavex.mojito.widget.pkg.presentation.launcher.LauncherPreviewFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LauncherPreviewFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface LauncherPreviewFragment_GeneratedInjector {
  void injectLauncherPreviewFragment(LauncherPreviewFragment fragment);
}
