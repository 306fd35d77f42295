/*
 * Base for widget refreshers that walks every placed widget of each provider class a subclass
 * lists. updateAllWidgets asks AppWidgetManager for the widget ids of each provider component and
 * passes each id to updateWidget. updateWidget reads the widget's size options and calls the
 * overridable updateWidgets only when all four sizes are nonzero. Subclasses supply getWidgetKey
 * and getProviders.
 */
package app.widget.update;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.CallSuper;

import app.widget.core.module.common.helper.AppWidgetHelper;

import com.blankj.utilcode.util.LogUtils;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

/**
 * 小部件更新
 */
public abstract class AppWidgetUpdate {

    /**
     * 小部件标识，添加/移除 provider 时使用
     */
    @NotNull
    public abstract String getWidgetKey();

    /**
     * 子类提供对应的小部件ClassProvider
     */
    @NotNull
    public abstract ArrayList<Class<?>> getProviders();


    /**
     * 子类可以复写该方法
     */
    @CallSuper
    public void updateWidgets(@NotNull Context context, @NotNull AppWidgetManager widgetManager, int appWidgetId, int minWidth, int maxWidth, int minHeight, int maxHeight) {
        // Base behaviour ignores the size arguments. For every provider class it calls onEnabled
        // and then onDeleted with the same widget key, in that order. Overrides must call
        // super, as @CallSuper requires.
        for (Class<?> clazz : getProviders()) {
            AppWidgetHelper helper = AppWidgetHelper.INSTANCE;
            helper.onEnabled(context, clazz, getWidgetKey());
            helper.onDeleted(context, clazz, getWidgetKey());
        }
    }


    /**
     * 更新所有小部件
     */
    public final void updateAllWidgets(@NotNull Context context) {
        for (Class<?> clazz : getProviders()) {
            AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);
            ComponentName componentName = new ComponentName(context, clazz);
            final int[] appWidgetIds = widgetManager.getAppWidgetIds(componentName);
            // An empty id array means no widget of that provider is placed, so nothing is logged
            // or updated for it.
            for (int appWidgetId : appWidgetIds) {
                LogUtils.i("updateAppWidget " + clazz.getCanonicalName() + " id = " + appWidgetId);
                updateWidget(context, widgetManager, appWidgetId);
            }
        }
    }

    /**
     * 更新对应id的小部件
     */
    public final void updateWidget(@NotNull Context context, @NotNull AppWidgetManager widgetManager, int appWidgetId) {
        try {
            Bundle widgetOptions = widgetManager.getAppWidgetOptions(appWidgetId);
            int minWidth = widgetOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH);
            int maxWidth = widgetOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH);
            int minHeight = widgetOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT);
            int maxHeight = widgetOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT);
            // Bundle.getInt returns 0 for a missing key. A widget whose options lack any of the
            // four sizes, for example minHeight, is therefore skipped rather than updated with a
            // zero size.
            if (minWidth != 0 && maxWidth != 0 && minHeight != 0 && maxHeight != 0) {
                updateWidgets(context, widgetManager, appWidgetId, minWidth, maxWidth, minHeight, maxHeight);
            }
        } catch (Exception e) {
            // Exceptions, including those thrown by subclass overrides of updateWidgets, are
            // logged and swallowed, so updateAllWidgets goes on to the next id.
            e.printStackTrace();
            LogUtils.e(e);
        }

    }

    /**
     * An empty holder with a private constructor; its only instance is the static companion field.
     */
    public static final class Companion {
        private Companion() {
        }
    }

    @NotNull
    public static final Companion companion = new Companion();
}
