/*
 * Entry point through which the activity component fills a HitokotoConfigActivity's injected
 * members. The annotations tie it to that activity and install it in the activity component, which
 * app.di.ActivityComponent implements.
 */
package app.di.widget.presentation.hilt.injectors.hitokoto;

import com.evdavex.mojito.widget.pkg.presentation.hitokoto.HitokotoConfigActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = HitokotoConfigActivity.class
)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface HitokotoConfigActivity_GeneratedInjector {
  void injectHitokotoConfigActivity(HitokotoConfigActivity activity);
}
