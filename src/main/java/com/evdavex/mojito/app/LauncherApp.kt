package com.evdavex.mojito.app

import common.kit.base.app.BaseApplication
import dagger.hilt.android.HiltAndroidApp

/**
 * Hilt builds its application-level component from this class, so injection elsewhere depends on
 * it.
 */
@HiltAndroidApp
class LauncherApp : BaseApplication() {

}
