/*
 * Builds a PoetryDomain card from a fetched Poetry. The id, content, title, dynasty and author
 * come from the poetry's data and origin. The background color, alpha, font size, text color and
 * author-line flag come from the caller. The second overload first puts a default in place of each
 * argument whose bit is set in its mask, then calls the first.
 */
package app.widget.content;

import android.graphics.Color;

import com.evdavex.mojito.widget.pkg.model.Poetry;
import com.evdavex.mojito.widget.pkg.model.WidgetMainColor;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

import app.widget.core.module.common.poetry.data.PoetryDomain;

public final class PoetryCardMapper {
    @NotNull
    public static final PoetryDomain toPoetryCard(
            @NotNull Poetry poetry,
            @NotNull String bgColor, float alpha, float fontSize, int textColor,
            boolean showAuthorInfo
    ) {
        // Content gets a line break after every full-width comma, and the replace is
        // case-sensitive, so A，B becomes A， with B on the next line.
        return new PoetryDomain(
                poetry.getData().getId(),
                StringsKt.replace(poetry.getData().getContent(), "，", "，\n", false),
                poetry.getData().getOrigin().getTitle(),
                poetry.getData().getOrigin().getDynasty(),
                poetry.getData().getOrigin().getAuthor(),
                bgColor, alpha, fontSize, textColor, showAuthorInfo, 0L, null, 0xC00, null
        );
    }

    // each set bit of the mask replaces the matching argument with its default
    public static PoetryDomain toPoetryCard(
            Poetry poetry,
            String bgColor, float alpha, float fontSize, int textColor,
            boolean showAuthorInfo, int mask, Object marker
    ) {
        // Defaults are the main default color, alpha 1.0, size 18, color -1 and the author line
        // shown; mask 0x1F applies all five.
        return toPoetryCard(poetry,
                (mask & 1) != 0 ? WidgetMainColor.Companion.getDefaultColor() : bgColor,
                (mask & 2) != 0 ? 1.0F : alpha,
                (mask & 4) != 0 ? 18.0F : fontSize,
                (mask & 8) != 0 ? Color.WHITE : textColor,
                (mask & 0x10) != 0 ? true : showAuthorInfo);
    }
}
