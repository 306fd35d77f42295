/*
 * Static helpers turn a Today record into question, answer and date strings plus colors, and hold
 * the fixed lists used by pickers. Both answer helpers resolve the answer mode to a day offset
 * through the core helper's daysUntil methods, and an offset of zero means the target falls today.
 * The target time field holds a weekday number in weekly mode, a day of the month in monthly mode
 * and a millisecond time in yearly mode, so the weekly and monthly branches narrow it to int. The
 * static block builds the lists once, and they are read through their getters.
 */
package app.widget.content;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.evdavex.mojito.widget.pkg.R;
import com.evdavex.mojito.widget.pkg.model.AnswerMode;
import com.evdavex.mojito.widget.pkg.model.Today;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import widget.util.ColorUtils;
import widget.util.DateUtils;

public final class TodayHelper {
	/**
	 * Holds one item per answer mode, in weekly, monthly, yearly order.
	 */
	@NotNull
	public static final List<app.widget.content.AnswerModeItem> answerModes;
	/**
	 * Holds day numbers 2 through 7 and then 1, so the item numbered 1 comes last in the picker.
	 */
	@NotNull
	public static final List<app.widget.content.WeekItem> weekDays;
	/**
	 * Holds days 1 to 31 for the monthly picker, including days that shorter months lack.
	 */
	@NotNull
	public static final List<app.widget.content.NumberedItem> monthDays;

	@NotNull
	public static final String todayAnswerText(@NotNull Today today) {
		Intrinsics.checkNotNullParameter(today, "<this>");
		// offset in days to the target of the answer mode; 0 answers yes
		int offsetDay;
		// Any mode other than the three listed throws instead of leaving the offset unset.
		switch (today.getAnswerMode()) {
			case EVERY_WEEK:
				offsetDay = app.widget.core.module.common.helper.TodayHelper.INSTANCE.daysUntilWeekday((int) today.getTargetTime());
				break;
			case EVERY_MONTH:
				offsetDay = app.widget.core.module.common.helper.TodayHelper.INSTANCE.daysUntilMonthDay((int) today.getTargetTime());
				break;
			case EVERY_YEAR:
				offsetDay = app.widget.core.module.common.helper.TodayHelper.INSTANCE.daysUntilYearDay(today.getTargetTime());
				break;
			default:
				throw new NoWhenBranchMatchedException();
		}
		// An offset of zero yields the yes string with the label. Any other offset, for example 3,
		// is passed as the format argument of the no string.
		return offsetDay == 0
				? StringUtils.getString(R.string.today_a_yes, today.getLabel())
				: StringUtils.getString(R.string.today_a_no, offsetDay);
	}

	public static final int mainColor(@NotNull Today today) {
		Intrinsics.checkNotNullParameter(today, "<this>");
		return ColorUtils.withAlpha(today.getMainColor().getIntColor(), today.getBgAlpha());
	}

	@NotNull
	public static final List<app.widget.content.AnswerModeItem> getAnswerModes() {
		return answerModes;
	}

	@NotNull
	public static final String targetDateText(@NotNull Today today) {
		Intrinsics.checkNotNullParameter(today, "<this>");
		String text;
		// Each branch formats a different meaning of the target time, so the same field must be
		// read according to the mode.
		switch (today.getAnswerMode()) {
			case EVERY_WEEK: {
				text = StringUtils.getString(R.string.one_ddy_every_week, DateUtils.weekdayName((int) today.getTargetTime()));
				break;
			}
			case EVERY_MONTH: {
				// Passes the stored long directly as the day-of-month number, for example 15.
				text = StringUtils.getString(R.string.one_ddy_every_month, today.getTargetTime());
				break;
			}
			case EVERY_YEAR: {
				// Month and day are read from the millisecond time. Date.getMonth is zero-based,
				// hence the +1, so a March 5 target passes 3 and 5.
				Date date = TimeUtils.millis2Date(today.getTargetTime());
				text = StringUtils.getString(R.string.one_ddy_every_year, date.getMonth() + 1, date.getDate());
				break;
			}
			default:
				throw new NoWhenBranchMatchedException();
		}
		Intrinsics.checkNotNullExpressionValue(text, "format");
		return text;
	}

	public static final int bgColor(@NotNull Today today) {
		Intrinsics.checkNotNullParameter(today, "<this>");
		return com.blankj.utilcode.util.ColorUtils.string2Int(today.getBgColor());
	}

	@NotNull
	public static final List<app.widget.content.NumberedItem> getMonthDays() {
		return monthDays;
	}

	@NotNull
	public static final String todayDate(@NotNull Today today) {
		Intrinsics.checkNotNullParameter(today, "<this>");
		// Ignores the record's fields and formats the current time as year/month/day.
		String nowString = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy/MM/dd"));
		Intrinsics.checkNotNullExpressionValue(nowString, "getNowString(TimeUtils.getSafeDateFormat(\"yyyy/MM/dd\"))");
		return nowString;
	}

	@NotNull
	public static final String questionText(@NotNull Today today) {
		Intrinsics.checkNotNullParameter(today, "<this>");
		return StringUtils.getString(R.string.today_q, today.getLabel());
	}

	@NotNull
	public static final String shortAnswerText(@NotNull Today today) {
		Intrinsics.checkNotNullParameter(today, "<this>");
		// Uses the same offset logic as todayAnswerText, but only chooses between the short yes
		// and no strings, with no label or count.
		int offsetDay;
		switch (today.getAnswerMode()) {
			case EVERY_WEEK:
				offsetDay = app.widget.core.module.common.helper.TodayHelper.INSTANCE.daysUntilWeekday((int) today.getTargetTime());
				break;
			case EVERY_MONTH:
				offsetDay = app.widget.core.module.common.helper.TodayHelper.INSTANCE.daysUntilMonthDay((int) today.getTargetTime());
				break;
			case EVERY_YEAR:
				offsetDay = app.widget.core.module.common.helper.TodayHelper.INSTANCE.daysUntilYearDay(today.getTargetTime());
				break;
			default:
				throw new NoWhenBranchMatchedException();
		}
		return StringUtils.getString(offsetDay == 0 ? R.string.today_a_simple_yes : R.string.today_a_simple_no);
	}

	@NotNull
	public static final List<app.widget.content.WeekItem> getWeekDays() {
		return weekDays;
	}

	static {
		// Each list goes through toList, which returns a new list, so the exposed fields are not
		// the arrays or the builder list.
		answerModes = CollectionsKt.toList(ArraysKt.asList(new AnswerModeItem[]{new AnswerModeItem(AnswerMode.EVERY_WEEK), new AnswerModeItem(AnswerMode.EVERY_MONTH), new AnswerModeItem(AnswerMode.EVERY_YEAR)}));
		weekDays = CollectionsKt.toList(ArraysKt.asList(new WeekItem[]{new WeekItem(2), new WeekItem(3), new WeekItem(4), new WeekItem(5), new WeekItem(6), new WeekItem(7), new WeekItem(1)}));
		// Builds 31 items numbered 1 to 31 in ascending order before they are copied into
		// monthDays.
		List days;
		(days = new ArrayList()).add(new NumberedItem(1));
		(days).add(new NumberedItem(2));
		(days).add(new NumberedItem(3));
		(days).add(new NumberedItem(4));
		(days).add(new NumberedItem(5));
		(days).add(new NumberedItem(6));
		(days).add(new NumberedItem(7));
		(days).add(new NumberedItem(8));
		(days).add(new NumberedItem(9));
		(days).add(new NumberedItem(10));
		(days).add(new NumberedItem(11));
		(days).add(new NumberedItem(12));
		(days).add(new NumberedItem(13));
		(days).add(new NumberedItem(14));
		(days).add(new NumberedItem(15));
		(days).add(new NumberedItem(16));
		(days).add(new NumberedItem(17));
		(days).add(new NumberedItem(18));
		(days).add(new NumberedItem(19));
		(days).add(new NumberedItem(20));
		(days).add(new NumberedItem(21));
		(days).add(new NumberedItem(22));
		(days).add(new NumberedItem(23));
		(days).add(new NumberedItem(24));
		(days).add(new NumberedItem(25));
		(days).add(new NumberedItem(26));
		(days).add(new NumberedItem(27));
		(days).add(new NumberedItem(28));
		(days).add(new NumberedItem(29));
		(days).add(new NumberedItem(30));
		(days).add(new NumberedItem(31));
		monthDays = CollectionsKt.toList(days);
	}
}
