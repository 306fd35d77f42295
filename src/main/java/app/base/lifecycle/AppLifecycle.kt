/*
 * Lets one start-up part run its own code at three Application steps: one step is given the base
 * Context, the other two the Application itself.
 */
package app.base.lifecycle

import android.app.Application
import android.content.Context

/** A part of the app's start that the Application runs at its own lifecycle steps. */
interface AppLifecycle {
    fun attachBaseContext(base: Context)
    fun onCreate(application: Application)
    fun onPostCreate(application: Application)
}
