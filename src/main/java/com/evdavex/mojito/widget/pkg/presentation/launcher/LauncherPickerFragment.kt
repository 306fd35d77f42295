/*
 * Hilt-injected fragment using FragmentLauncherPickerBinding; it declares no members, so its
 * behavior comes entirely from its generated base class.
 */
package com.evdavex.mojito.widget.pkg.presentation.launcher

import com.evdavex.mojito.widget.pkg.databinding.FragmentLauncherPickerBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LauncherPickerFragment : Hilt_LauncherPickerFragment<FragmentLauncherPickerBinding>() {

}
