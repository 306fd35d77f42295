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
     * Returns 0 when the theme lacks the attribute. References are followed because resolveRefs is
     * true.
     */
    public final int resolveDimensionPixelSize(@NotNull Context context, int attr) {
        if (typedValue == null) {
            typedValue = new TypedValue();
        }

        TypedValue typedValue1 = typedValue;
        if (!context.getTheme().resolveAttribute(attr, typedValue1, true)) {
            return 0;
        } else {
            TypedValue typedValue2 = typedValue;
            DisplayMetrics displayMetrics = getDisplayMetrics2(context);
            // The complex dimension is converted with the display metrics and rounded to whole
            // pixels, for example 16dp at density 2.0 gives 32.
            return typedValue2.complexToDimensionPixelSize(typedValue2.data, displayMetrics);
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
        // An id of 0 yields null. This also ends the recursion below.
        if (attr == 0) {
            return null;
        } else {
            if (typedValue == null) {
                typedValue = new TypedValue();
            }

            TypedValue typedValue1 = typedValue;
            if (!theme.resolveAttribute(attr, typedValue1, true)) {
                return null;
            } else {
                TypedValue typedValue2 = typedValue;
                // Types 28 to 31 are TypedValue's color-int range (TYPE_FIRST_COLOR_INT to
                // TYPE_LAST_COLOR_INT), so a plain color becomes a ColorDrawable.
                if (typedValue2.type >= 28 && typedValue2.type <= 31) {
                    return new ColorDrawable(typedValue2.data);
                } else if (typedValue2.type == 2) {
                    return resolveDrawableWithTheme(context, theme, typedValue2.data);
                } else {
                    return typedValue2.resourceId != 0 ? loadDrawableCompat(context, typedValue2.resourceId) : null;
                }
            }
        }
    }

    @NotNull
    public final DisplayMetrics getDisplayMetrics2(@NotNull Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return displayMetrics;
    }


    @Nullable
    public final Drawable loadDrawableCompat(@NotNull Context context, @DrawableRes int res) {
        // Any loading exception, such as Resources.NotFoundException, becomes null.
        try {
           return  AppCompatResources.getDrawable(context, res);
        } catch (Exception ignore) {
        }
       return null;
    }

    /**
     * Shared scratch value reused by every resolve call; it is created on first use.
     */
    @Nullable
    public static TypedValue typedValue;
    @NotNull
    public static final ThemeAttrs INSTANCE = new ThemeAttrs();

    private ThemeAttrs(){

    }
}
