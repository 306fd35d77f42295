/*
 * Reports a widget main color as empty when its color string has zero length.
 */
package app.widget.content;

import com.evdavex.mojito.widget.pkg.model.WidgetMainColor;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class WidgetColorKt {

	public static final boolean isEmptyColor(@NotNull WidgetMainColor color) {
		Intrinsics.checkNotNullParameter(color, "<this>");
		return 0==color.getColor().length();
	}
}
