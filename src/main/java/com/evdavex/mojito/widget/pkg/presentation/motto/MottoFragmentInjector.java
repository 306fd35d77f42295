/*
 * Hilt entry point installed in the fragment component; calling its one method fills a
 * MottoFragment's injected members from that component's bindings.
 */
package com.evdavex.mojito.widget.pkg.presentation.motto;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Implemented by the FragmentComponent that injects MottoFragment (cast to it in Hilt_MottoFragment).
 */
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface MottoFragmentInjector {
  void injectMottoFragment(MottoFragment fragment);
}
