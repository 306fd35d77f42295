/*
 * Reads the launcher list from assets into memory on create and on each data-set change, then
 * serves one cell per entry to the widget's collection view. Each cell's click fills in the shared
 * template intent with that launcher's schema as its data URI.
 */
package app.widget.remote

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import app.widget.content.LaunchersData
import com.blankj.utilcode.util.GsonUtils
import com.evdavex.mojito.widget.pkg.R
import com.evdavex.mojito.widget.pkg.model.Launcher

/**
 * Feeds the launcher widget's grid: one cell per entry of the asset launcher.json, each carrying
 * its schema as the fill-in data of the grid's click template.
 */
class LauncherRemoteViewsFactory(
    private val context: Context,
    intent: Intent
) : RemoteViewsService.RemoteViewsFactory {

    private val launchers = mutableListOf<Launcher>()

    override fun onCreate() = onDataSetChanged()

    override fun onDataSetChanged() {
        // Read again on every refresh; a missing asset or malformed JSON throws here.
        val json = context.assets.open("launcher.json").bufferedReader().use { it.readText() }
        // Cleared only after the file is read, so a failed read keeps the old list.
        launchers.clear()
        launchers.addAll(GsonUtils.fromJson(json, LaunchersData::class.java).data)
    }

    override fun onDestroy() = launchers.clear()

    override fun getCount(): Int = launchers.size

    override fun getViewAt(position: Int): RemoteViews {
        val launcher = launchers[position]
        return RemoteViews(context.packageName, R.layout.cell_launcher_widget).apply {
            setTextViewText(R.id.tv_launcher_name, launcher.name)
            setOnClickFillInIntent(R.id.fl_launcher, Intent().setData(Uri.parse(launcher.schema)))
        }
    }

    override fun getLoadingView(): RemoteViews? = null

    override fun getViewTypeCount(): Int = 1

    /**
     * Ids are positions and hasStableIds is false, so the host does not reuse views by id.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun hasStableIds(): Boolean = false
}
