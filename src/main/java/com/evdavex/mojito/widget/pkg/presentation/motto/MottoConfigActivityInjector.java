/*
 * Hilt entry point installed in the activity component; calling its one method fills a
 * MottoConfigActivity's injected members from that component's bindings.
 */
package com.evdavex.mojito.widget.pkg.presentation.motto;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Implemented by the ActivityComponent that injects MottoConfigActivity (cast to it in Hilt_MottoConfigActivity).
 */
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface MottoConfigActivityInjector {
  void injectMottoConfigActivity(MottoConfigActivity activity);
}
