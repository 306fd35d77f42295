/*
 * Turns a Motto's main color and background alpha into one ARGB int through ColorUtils.withAlpha.
 * toArgbColorCopy does the same steps, with both values read into locals first.
 */
package app.widget.content;

import com.evdavex.mojito.widget.pkg.model.Motto;

import org.jetbrains.annotations.NotNull;

import widget.util.ColorUtils;

/**
 * 统一 Motto 扩展
 */
public final class MottoUtils {
    public static final int toArgbColor(@NotNull Motto motto) {
        return ColorUtils.withAlpha(motto.getMainColor().getIntColor(), motto.getBgAlpha());
    }

    public static final int toArgbColorCopy(@NotNull Motto motto) {
        float bgAlpha = motto.getBgAlpha();
        
        int intColor = motto.getMainColor().getIntColor();
        return ColorUtils.withAlpha(intColor, bgAlpha);
    }
}
