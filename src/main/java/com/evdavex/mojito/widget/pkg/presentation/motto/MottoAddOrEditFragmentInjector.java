/*
 * Entry point installed in FragmentComponent, so that component gains a method that injects the
 * editor fragment's fields in one call.
 */
package com.evdavex.mojito.widget.pkg.presentation.motto;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Implemented by the FragmentComponent that injects MottoAddOrEditFragment (cast to it in Hilt_MottoAddOrEditFragment).
 */
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface MottoAddOrEditFragmentInjector {
  void injectMottoAddOrEditFragment(MottoAddOrEditFragment fragment);
}
