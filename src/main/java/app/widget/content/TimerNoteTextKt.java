/*
 * Static helpers derive a timer note's display strings and colors. Whether the note counts down
 * picks the day-count and label wording. The current time compared with the target time picks
 * future or past wording. Both color helpers combine a main color variant with the note's
 * background alpha, while backgroundColor parses the stored color string with the library's
 * string2Int.
 */
package app.widget.content;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.evdavex.mojito.widget.pkg.R;
import com.evdavex.mojito.widget.pkg.model.TimerNoteMode;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import widget.util.ColorUtils;
import widget.util.DateUtils;

public final class TimerNoteTextKt {
	@NotNull
	public static final String dayCountText(@NotNull TimerNote note) {
		Intrinsics.checkNotNullParameter(note, "<this>");
		long now = TimeUtils.getNowMills();
		// For count-down notes, the end string wins when the start time lies in the future or
		// after the target. Otherwise the day count is the days between target and start. Every
		// other mode counts days from today to the target.
		return isCountDown(note)
				? ((note.getStartTime() > now) || (note.getStartTime() > note.getTargetTime())
				? StringUtils.getString(R.string.end)
				: StringUtils.getString(R.string.day_count, DateUtils.daysBetween(note.getTargetTime(), note.getStartTime()))
		) : StringUtils.getString(R.string.day_count, DateUtils.daysFromToday(note.getTargetTime()));
	}

	@NotNull
	public static final String totalDayText(@NotNull TimerNote note) {
		Intrinsics.checkNotNullParameter(note, "<this>");
		// Count-down notes always get their own label. Otherwise, a time strictly before the
		// target means days are left, and a time at or after it means days have passed.
		return isCountDown(note)
				? StringUtils.getString(R.string.count_down_day_left_days)
				: (TimeUtils.getNowMills() < note.getTargetTime()
				? StringUtils.getString(R.string.total_day_left_days)
				: StringUtils.getString(R.string.total_day_pass_days)
		);
	}

	public static final int darkColor(@NotNull TimerNote note) {
		Intrinsics.checkNotNullParameter(note, "<this>");
		return ColorUtils.withAlpha(note.getMainColor().getIntDarkColor(), note.getBgAlpha());
	}

	public static final boolean isCountDown(@NotNull TimerNote note) {
		Intrinsics.checkNotNullParameter(note, "<this>");
		return note.getMode() == TimerNoteMode.COUNT_DOWN;
	}

	public static final int backgroundColor(@NotNull TimerNote note) {
		Intrinsics.checkNotNullParameter(note, "<this>");
		return com.blankj.utilcode.util.ColorUtils.string2Int(note.getBgColor());
	}

	@NotNull
	public static final String timeRangeText(@NotNull TimerNote note) {
		Intrinsics.checkNotNullParameter(note, "<this>");
		// Chooses end or start wording by the same before-target test, and passes the target
		// formatted as year/month/day.
		return StringUtils.getString(
				(TimeUtils.getNowMills() < note.getTargetTime()) ? R.string.time_end : R.string.time_start,
				TimeUtils.millis2String(note.getTargetTime(), "yyyy/MM/dd")
		);
	}

	public static final int mainColor(@NotNull TimerNote note) {
		Intrinsics.checkNotNullParameter(note, "<this>");
		return ColorUtils.withAlpha(note.getMainColor().getIntColor(), note.getBgAlpha());
	}
}
