/*
 * Singleton with a private constructor that overrides nothing, so all its behaviour comes from
 * BaseTodayWidgetUpdate.
 */
package app.widget.update.today;

import com.evdavex.mojito.widget.pkg.update.today.BaseTodayWidgetUpdate;

import org.jetbrains.annotations.NotNull;

public final class TodayWidgetUpdate extends BaseTodayWidgetUpdate {

    @NotNull
    public static final TodayWidgetUpdate INSTANCE = new TodayWidgetUpdate();

    private TodayWidgetUpdate(){}

}
