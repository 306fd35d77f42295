package com.evdavex.mojito.widget.pkg.presentation.launcher

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LauncherEditFragment : Hilt_LauncherEditFragment() {

}
