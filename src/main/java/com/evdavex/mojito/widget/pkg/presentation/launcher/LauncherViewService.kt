/*
 * Serves widget collection views by creating a LauncherRemoteViewsFactory from the application
 * context and each request's intent.
 */
package com.evdavex.mojito.widget.pkg.presentation.launcher

import android.content.Intent
import android.widget.RemoteViewsService
import app.widget.remote.LauncherRemoteViewsFactory

class LauncherViewService : RemoteViewsService() {

    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory {
        return LauncherRemoteViewsFactory(applicationContext, intent)
    }
}
