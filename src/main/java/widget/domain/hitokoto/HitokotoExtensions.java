/*
 * Helpers that turn a HitokotoDomain into values ready for display. They give the background color
 * with its opacity applied, the raw background color as an int, and a caption built from the
 * source and author.
 */
package widget.domain.hitokoto;

import com.blankj.utilcode.util.ColorUtils;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class HitokotoExtensions {
    public static final int toBgColorWithAlpha(@NotNull HitokotoDomain hitokotoDomain) {
        Intrinsics.checkNotNullParameter(hitokotoDomain, "<this>");
        // Goes through getMainColor, so the color is the one WidgetMainColor matches for bgColor,
        // with bgAlpha applied by the widget's own ColorUtils.
        return widget.util.ColorUtils.withAlpha(hitokotoDomain.getMainColor().getIntColor(), hitokotoDomain.getBgAlpha());
    }

    public static final int toBgColorInt(@NotNull HitokotoDomain hitokotoDomain) {
        Intrinsics.checkNotNullParameter(hitokotoDomain, "<this>");
        // Parses the bgColor string directly, without the WidgetMainColor lookup.
        return ColorUtils.string2Int(hitokotoDomain.getBgColor());
    }

    @NotNull
    public static final String toDisplayText(@NotNull HitokotoDomain hitokotoDomain) {
        Intrinsics.checkNotNullParameter(hitokotoDomain, "<this>");
        String fromWho = hitokotoDomain.getFromWho();
        // Example: from "A" and fromWho "B" give "《A》|B". A null or empty fromWho gives just
        // "《A》".
        return Intrinsics.stringPlus("《" + hitokotoDomain.getFrom() + '》', (fromWho == null || fromWho.length() == 0) ? "" : Intrinsics.stringPlus("|", hitokotoDomain.getFromWho()));
    }
}
