/*
 * Declares the Hilt entry point for PoetryConfigActivity; because it is installed in
 * ActivityComponent, that component implements the method below and fills the activity's
 * injectable members.
 */
package poetry.di;

import com.evdavex.mojito.widget.pkg.presentation.poetry.PoetryConfigActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PoetryConfigActivity.class
)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface PoetryConfigActivityInjector {
  void injectPoetryConfigActivity(PoetryConfigActivity activity);
}
