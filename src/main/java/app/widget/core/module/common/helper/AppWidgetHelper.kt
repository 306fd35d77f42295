/*
 * Tracks which widget providers are active and forwards screen-on and date-changed broadcasts to
 * each of them. One shared receiver, registered on the application context, sends each provider an
 * explicit intent whose action is its widget key. onEnabled adds a provider and registers the
 * receiver once; onDeleted removes the provider and unregisters the receiver when none remain.
 */
package app.widget.core.module.common.helper

import android.appwidget.AppWidgetManager
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

/**
 * Lets the widget providers hear screen-on and date-change broadcasts, which a manifest cannot
 * declare: one receiver, registered at run time, sends each live provider its own widget key.
 */
object AppWidgetHelper {
    /**
     * Maps each provider class to the action its broadcasts carry; guarded by this object's lock.
     */
    private val providers = HashMap<Class<*>, String>()
    private var receiver: BroadcastReceiver? = null

    @Synchronized
    fun onEnabled(context: Context, clazz: Class<*>, widgetKey: String) {
        providers[clazz] = widgetKey
        // Providers enabled later reuse the first receiver.
        if (receiver != null) return
        val app = context.applicationContext
        receiver = object : BroadcastReceiver() {
            override fun onReceive(c: Context, intent: Intent) {
                // The map is copied under the lock, so the broadcasts are sent without holding it.
                synchronized(this@AppWidgetHelper) { providers.toMap() }
                    .forEach { (cls, key) -> app.sendBroadcast(Intent(key).setClass(app, cls)) }
            }
        }
        app.registerReceiver(receiver, IntentFilter(Intent.ACTION_SCREEN_ON).apply { addAction(Intent.ACTION_DATE_CHANGED) })
    }

    /** Drops the provider only once none of its widgets is placed any more. */
    @Synchronized
    fun onDeleted(context: Context, clazz: Class<*>, widgetKey: String) {
        if (AppWidgetManager.getInstance(context).getAppWidgetIds(ComponentName(context, clazz)).isNotEmpty()) return
        providers.remove(clazz)
        if (providers.isEmpty()) receiver?.let {
            context.applicationContext.unregisterReceiver(it)
            receiver = null
        }
    }
}
