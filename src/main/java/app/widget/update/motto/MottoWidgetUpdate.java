/*
 * Singleton refresher for the motto widgets. Its only addition is getProviders, which builds a new
 * two-element list on each call, MottoWidgetProvider then MottoWidgetProviderTwoToTwo, so a caller
 * that changes the list does not affect later calls.
 */
package app.widget.update.motto;

import com.evdavex.mojito.widget.pkg.presentation.motto.MottoWidgetProvider;
import com.evdavex.mojito.widget.pkg.presentation.motto.MottoWidgetProviderTwoToTwo;
import com.evdavex.mojito.widget.pkg.update.motto.BaseMottoWidgetUpdate;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class MottoWidgetUpdate extends BaseMottoWidgetUpdate {

    @NotNull
    public static final MottoWidgetUpdate INSTANCE = new MottoWidgetUpdate();

    private MottoWidgetUpdate(){

    }

    @NotNull
    @Override
    public ArrayList<Class<?>> getProviders() {
        return CollectionsKt.arrayListOf(MottoWidgetProvider.class, MottoWidgetProviderTwoToTwo.class);
    }
}
