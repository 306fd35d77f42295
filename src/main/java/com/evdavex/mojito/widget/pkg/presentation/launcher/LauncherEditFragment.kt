/*
 * Hilt-injected fragment using FragmentLauncherEditBinding; it declares no members, so its
 * behavior comes entirely from its generated base.
 */
package com.evdavex.mojito.widget.pkg.presentation.launcher

import com.evdavex.mojito.widget.pkg.databinding.FragmentLauncherEditBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LauncherEditFragment : Hilt_LauncherEditFragment<FragmentLauncherEditBinding>() {

}
