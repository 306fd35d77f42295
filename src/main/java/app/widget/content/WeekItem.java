package app.widget.content;

import widget.util.DateUtils;

import org.jetbrains.annotations.NotNull;

/**
 * Weekday picker item. getDay returns the raw day number, so it must not be read as a time.
 */
public final class WeekItem implements com.github.gzuliyujiang.wheelview.contract.TextProvider, MillisProvider {
	public final int dayOfWeek;

	@Override
	public long getDay() {
		return this.dayOfWeek;
	}

	@Override
	@NotNull
	public String provideText() {
		return DateUtils.weekdayName(this.dayOfWeek);
	}

	public WeekItem(int dayOfWeek) {
		super();
		this.dayOfWeek = dayOfWeek;
	}
}
