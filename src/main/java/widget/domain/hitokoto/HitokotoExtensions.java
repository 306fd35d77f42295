package widget.domain.hitokoto;

import e.a.a.a.f_2;

import g.p.c.i_2;

import org.jetbrains.annotations.NotNull;

public final class HitokotoExtensions {
    public static final int toTextColorInt(@NotNull HitokotoDomain hitokotoDomain) {
        i_2.e(hitokotoDomain, "<this>");
        // Takes the main colour's int and applies the background alpha to it.
        return widget.util.ColorUtils.withAlpha(hitokotoDomain.getMainColor().getIntColor(), hitokotoDomain.getBgAlpha());
    }

    public static final int toBgColorInt(@NotNull HitokotoDomain hitokotoDomain) {
        i_2.e(hitokotoDomain, "<this>");
        return f_2.d(hitokotoDomain.getBgColor());
    }

    @NotNull
    public static final String toDisplayText(@NotNull HitokotoDomain hitokotoDomain) {
        i_2.e(hitokotoDomain, "<this>");
        String fromWho = hitokotoDomain.getFromWho();
        // A null or empty fromWho adds no author part. Otherwise "|" and fromWho follow the
        // bracketed source.
        return i_2.l("《" + hitokotoDomain.getFrom() + (char) 12299, (fromWho == null || fromWho.length() == 0) ? "" : i_2.l("|", hitokotoDomain.getFromWho()));
    }
}
