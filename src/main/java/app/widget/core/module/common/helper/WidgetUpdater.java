package app.widget.core.module.common.helper;

import android.app.Application;

import com.evdavex.mojito.widget.pkg.update.HitokotoWidgetUpdate;
import com.evdavex.mojito.widget.pkg.update.PoetryWidgetUpdate;
import com.evdavex.mojito.widget.pkg.update.TimerNoteWidgetUpdate;

import app.widget.update.AppWidgetUpdate;
import app.widget.update.motto.MottoWidgetUpdate;
import app.widget.update.today.TodayWidgetUpdate;

import e.a.a.a.z;

import g.k.l;
import g.p.c.i_2;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class WidgetUpdater {
    @NotNull
    public static final WidgetUpdater INSTANCE = new WidgetUpdater();
    /**
     * This list defines the update order. A widget type is refreshed by updateAll only if its
     * updater is listed here.
     */
    @NotNull
    public static final List<AppWidgetUpdate> widgetUpdates = l.j(MottoWidgetUpdate.INSTANCE, TimerNoteWidgetUpdate.instance, TodayWidgetUpdate.INSTANCE, HitokotoWidgetUpdate.INSTANCE, PoetryWidgetUpdate.instance);

    private WidgetUpdater() {
    }

    public final void updateAll() {
        // Every updater gets the application object returned by z.a(), which is fetched again on
        // each iteration.
        for (AppWidgetUpdate $this$updateAll_u24lambda_u2d0 : widgetUpdates) {
            Application application = z.a();
            i_2.d(application, "getApp()");
            $this$updateAll_u24lambda_u2d0.updateAllWidgets(application);
        }
    }
}
