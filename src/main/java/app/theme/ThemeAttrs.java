/*
 * Looks up attributes on a Context's theme and turns them into pixel sizes, colour ints or
 * drawables, all through the single INSTANCE. The dimension and drawable lookups share one static
 * TypedValue, created on first use and overwritten by each lookup, while resolveColor uses its
 * own. The drawable lookup follows attribute references recursively, wraps plain colours in a
 * ColorDrawable and loads resources through loadDrawableCompat.
 */
package app.theme;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import androidx.annotation.DrawableRes;
import androidx.appcompat.content.res.AppCompatResources;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 主题属性
 */
public final class ThemeAttrs {


    /**
     * Returns 0 when the theme lacks the attribute. Otherwise it converts the complex dimension
     * using the context's display metrics, so 16dp on a density-2.0 screen gives 32 pixels.
     */
    public final int resolveDimensionPixelSize(@NotNull Context context, int attr) {
        if (typedValue == null) {
            typedValue = new TypedValue();
        }

        if (!context.getTheme().resolveAttribute(attr, typedValue, true)) {
            return 0;
        } else {
            DisplayMetrics displayMetrics = getDisplayMetrics(context);
            return typedValue.complexToDimensionPixelSize(typedValue.data, displayMetrics);
        }
    }

    /**
     * The theme attribute as a colour int (a colour value or a colour resource); 0 when absent.
     */
    public final int resolveColor(@NotNull Context context, int attr) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            return 0;
        }
        // Inline colour types hold the ARGB value in data. Any other type falls back to a
        // referenced colour resource.
        if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            return value.data;
        }
        return value.resourceId != 0 ? androidx.core.content.ContextCompat.getColor(context, value.resourceId) : 0;
    }

    @Nullable
    public final android.graphics.drawable.Drawable resolveDrawable(@NotNull Context context, int attr) {
        Resources.Theme theme = context.getTheme();
        return resolveDrawableWithTheme(context, theme, attr);
    }

    @Nullable
    public final android.graphics.drawable.Drawable resolveDrawableWithTheme(@NotNull Context context, @NotNull Resources.Theme theme, int attr) {
        // Attribute id 0 ends the lookup at once, which also ends a reference chain that leads to
        // id 0.
        if (attr == 0) {
            return null;
        } else {
            if (typedValue == null) {
                typedValue = new TypedValue();
            }

            if (!theme.resolveAttribute(attr, typedValue, true)) {
                return null;
            } else {
                // A plain color becomes a ColorDrawable; a reference to another attribute is
                // resolved in turn.
                if (typedValue.type >= TypedValue.TYPE_FIRST_COLOR_INT && typedValue.type <= TypedValue.TYPE_LAST_COLOR_INT) {
                    return new ColorDrawable(typedValue.data);
                } else if (typedValue.type == TypedValue.TYPE_ATTRIBUTE) {
                    // The recursive call reuses and overwrites the shared typedValue. This branch
                    // returns its result directly without reading typedValue again.
                    return resolveDrawableWithTheme(context, theme, typedValue.data);
                } else {
                    return typedValue.resourceId != 0 ? loadDrawableCompat(context, typedValue.resourceId) : null;
                }
            }
        }
    }

    @NotNull
    public final DisplayMetrics getDisplayMetrics(@NotNull Context context) {
        return context.getResources().getDisplayMetrics();
    }


    @Nullable
    public final Drawable loadDrawableCompat(@NotNull Context context, @DrawableRes int res) {
        // Any exception while loading, such as a missing resource, is swallowed and the method
        // returns null.
        try {
           return  AppCompatResources.getDrawable(context, res);
        } catch (Exception ignore) {
        }
       return null;
    }

    @Nullable
    public static TypedValue typedValue;
    @NotNull
    public static final ThemeAttrs INSTANCE = new ThemeAttrs();

    private ThemeAttrs(){

    }
}
