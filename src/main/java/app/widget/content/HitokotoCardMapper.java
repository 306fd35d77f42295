package app.widget.content;

import android.graphics.Color;

import com.evdavex.mojito.widget.pkg.model.Hitokoto;
import com.evdavex.mojito.widget.pkg.model.WidgetMainColor;

import org.jetbrains.annotations.NotNull;

import widget.domain.hitokoto.HitokotoDomain;

public final class HitokotoCardMapper {
    @NotNull
    public static final HitokotoDomain toHitokotoCard(
            @NotNull Hitokoto hitokoto,
            @NotNull String bgColor, float bgAlpha, float fontSize, int fontColor,
            boolean showAuthorInfo
    ) {
        // Mask 0x1800 sets bits 11 and 12, the twelfth and thirteenth arguments, so the trailing
        // 0L and null are placeholders replaced by defaults.
        return new HitokotoDomain(
                hitokoto.getId(),
                hitokoto.getFrom(),
                hitokoto.getFromWho(),
                hitokoto.getHitokoto(),
                hitokoto.getType(),
                hitokoto.getUuid(),
                bgColor, bgAlpha, fontColor, fontSize, showAuthorInfo,
                0L, null, 0x1800, null
        );
    }

    // each set bit of the mask replaces the matching argument with its default
    public static HitokotoDomain toHitokotoCard(
            Hitokoto hitokoto,
            String bgColor, float bgAlpha, float fontSize, int fontColor,
            boolean showAuthorInfo, int mask, Object marker
    ) {
        // Defaults are the main default color, alpha 1.0, size 18, color -1 (0xFFFFFFFF) and
        // the author line shown; mask 0x1F applies all five.
        return toHitokotoCard(hitokoto,
                (mask & 1) != 0 ? WidgetMainColor.Companion.getDefaultColor() : bgColor,
                (mask & 2) != 0 ? 1.0F : bgAlpha,
                (mask & 4) != 0 ? 18.0F : fontSize,
                (mask & 8) != 0 ? Color.WHITE : fontColor,
                (mask & 0x10) != 0 ? true : showAuthorInfo);
    }
}
