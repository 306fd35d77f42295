/*
 * Hilt application that registers one start-up lifecycle hook and, after the base onCreate,
 * registers the component's mojitoApp for activity lifecycle callbacks.
 */
package com.evdavex.mojito.app

import app.base.lifecycle.AppLifecycle
import app.di.AppComponentBase
import app.startup.AppStartInitializer
import common.kit.base.app.BaseApplication
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class LauncherApp : Hilt_LauncherApp() {
    override val appLifecycles = listOf<AppLifecycle>(AppStartInitializer())

    override fun onCreate() {
        super.onCreate()
        registerActivityLifecycleCallbacks((generatedComponent() as AppComponentBase).mojitoApp)
    }
}
