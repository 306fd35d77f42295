/*
 * Refreshes every home-screen widget kind in one pass by walking a fixed list of updater
 * singletons and calling updateAllWidgets on each with the application object.
 */
package app.widget.core.module.common.helper;

import android.app.Application;

import com.evdavex.mojito.widget.pkg.update.HitokotoWidgetUpdate;
import com.evdavex.mojito.widget.pkg.update.PoetryWidgetUpdate;
import com.evdavex.mojito.widget.pkg.update.TimerNoteWidgetUpdate;
import com.evdavex.mojito.widget.pkg.update.today.TodayWidgetUpdateTwoToTwo;

import app.widget.update.AppWidgetUpdate;
import app.widget.update.motto.MottoWidgetUpdate;
import app.widget.update.today.TodayWidgetUpdate;

import com.blankj.utilcode.util.Utils;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class WidgetUpdater {
    @NotNull
    public static final WidgetUpdater INSTANCE = new WidgetUpdater();
    /**
     * Updaters run in this list order, and a widget kind missing from this list is not refreshed
     * by updateAll.
     */
    @NotNull
    public static final List<AppWidgetUpdate> widgetUpdates = CollectionsKt.listOf(MottoWidgetUpdate.INSTANCE, TimerNoteWidgetUpdate.INSTANCE, TodayWidgetUpdate.INSTANCE, TodayWidgetUpdateTwoToTwo.INSTANCE, HitokotoWidgetUpdate.INSTANCE, PoetryWidgetUpdate.INSTANCE);

    private WidgetUpdater() {
    }

    public final void updateAll() {
        // Every updater gets the application object returned by Utils.getApp(), which is fetched again on
        // each iteration.
        for (AppWidgetUpdate widgetUpdate : widgetUpdates) {
            Application application = Utils.getApp();
            // Throws if the application object is null, which ends the loop and leaves the later
            // updaters in the list unrun.
            Intrinsics.checkNotNullExpressionValue(application, "getApp()");
            widgetUpdate.updateAllWidgets(application);
        }
    }
}
