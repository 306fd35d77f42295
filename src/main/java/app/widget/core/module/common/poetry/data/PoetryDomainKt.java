/*
 * Kotlin extension helpers over PoetryDomain that derive display values: an attribution line built
 * from the dynasty, author and title, and the widget background colour as an int.
 */
package app.widget.core.module.common.poetry.data;

import com.blankj.utilcode.util.ColorUtils;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class PoetryDomainKt {
    @NotNull
    public static final String formatAttribution(@NotNull PoetryDomain poetryDomain) {
        Intrinsics.checkNotNullParameter(poetryDomain, "<this>");
        // The order is dynasty, a separator, author, then the title wrapped in a pair of bracket
        // characters.
        return poetryDomain.getPoetryDynasty() + "\u00b7" + poetryDomain.getPoetryAuthor() + "\u300a" + poetryDomain.getPoetryTitle() + "\u300b";
    }

    public static final int toBgColorWithAlpha(@NotNull PoetryDomain poetryDomain) {
        Intrinsics.checkNotNullParameter(poetryDomain, "<this>");
        // Goes through the main-colour lookup instead of the raw hex and then applies bgAlpha.
        // toBgColorInt below parses the hex string itself and applies no alpha.
        return widget.util.ColorUtils.withAlpha(poetryDomain.getMainColor().getIntColor(), poetryDomain.getBgAlpha());
    }

    public static final int toBgColorInt(@NotNull PoetryDomain poetryDomain) {
        Intrinsics.checkNotNullParameter(poetryDomain, "<this>");
        return ColorUtils.string2Int(poetryDomain.getBgColorHex());
    }
}
