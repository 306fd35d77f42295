package app.widget.core.module.common.poetry.data;

import com.blankj.utilcode.util.ColorUtils;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class PoetryDomainKt {
    @NotNull
    public static final String formatAttribution(@NotNull PoetryDomain $this$formatAttribution) {
        // Produces dynasty·author《title》. Empty fields are not trimmed, so all-empty fields give
        // "·《》".
        Intrinsics.checkNotNullParameter($this$formatAttribution, "<this>");
        return $this$formatAttribution.getPoetryDynasty() + "\u00b7" + $this$formatAttribution.getPoetryAuthor() + "\u300a" + $this$formatAttribution.getPoetryTitle() + "\u300b";
    }

    /**
     * Goes through WidgetMainColor and applies bgAlpha.
     */
    public static final int toBgColorWithAlpha(@NotNull PoetryDomain $this$toBgColorWithAlpha) {
        Intrinsics.checkNotNullParameter($this$toBgColorWithAlpha, "<this>");
        return widget.util.ColorUtils.withAlpha($this$toBgColorWithAlpha.getMainColor().getIntColor(), $this$toBgColorWithAlpha.getBgAlpha());
    }

    /**
     * Reads the raw hex string and ignores bgAlpha, unlike toBgColorWithAlpha.
     */
    public static final int toBgColorInt(@NotNull PoetryDomain $this$toBgColorInt) {
        Intrinsics.checkNotNullParameter($this$toBgColorInt, "<this>");
        return ColorUtils.string2Int($this$toBgColorInt.getBgColorHex());
    }
}
