/*
 * Passes the application's start-up steps to each AppLifecycle a subclass lists, and calls
 * onPostCreate only after every one of them has run onCreate.
 */
package common.kit.base.app

import android.app.Application
import android.content.Context
import app.base.lifecycle.AppLifecycle
import com.blankj.utilcode.util.Utils

/** Initialises blankj's Utils and runs the app's [AppLifecycle]s at its lifecycle steps. */
open class BaseApplication : Application() {
    protected open val appLifecycles: List<AppLifecycle> get() = emptyList()

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        appLifecycles.forEach { it.attachBaseContext(base) }
    }

    override fun onCreate() {
        super.onCreate()
        // Utils is set up before any AppLifecycle's onCreate runs, so those steps can already use
        // it.
        Utils.init(this)
        appLifecycles.forEach { it.onCreate(this) }
        appLifecycles.forEach { it.onPostCreate(this) }
    }
}
