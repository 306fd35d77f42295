package app.widget.core.module.common.poetry.data;

import app.widget.core.module.common.util.ColorHelper;

import e.a.a.a.f_2;

import g.p.c.i_2;

import org.jetbrains.annotations.NotNull;

public final class PoetryDomainKt {
    @NotNull
    public static final String formatAttribution(@NotNull PoetryDomain $this$formatAttribution) {
        // Produces dynasty·author《title》. Empty fields are not trimmed, so all-empty fields give
        // "·《》".
        i_2.e($this$formatAttribution, "<this>");
        return $this$formatAttribution.getPoetryDynasty() + "\u00b7" + $this$formatAttribution.getPoetryAuthor() + "\u300a" + $this$formatAttribution.getPoetryTitle() + "\u300b";
    }

    /**
     * Goes through WidgetMainColor and applies bgAlpha.
     */
    public static final int toBgColorWithAlpha(@NotNull PoetryDomain $this$toBgColorWithAlpha) {
        i_2.e($this$toBgColorWithAlpha, "<this>");
        return ColorHelper.applyAlpha($this$toBgColorWithAlpha.getMainColor().getIntColor(), $this$toBgColorWithAlpha.getBgAlpha());
    }

    /**
     * Reads the raw hex string and ignores bgAlpha, unlike toBgColorWithAlpha.
     */
    public static final int toBgColorInt(@NotNull PoetryDomain $this$toBgColorInt) {
        i_2.e($this$toBgColorInt, "<this>");
        return f_2.d($this$toBgColorInt.getBgColorHex());
    }
}
