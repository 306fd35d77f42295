package app.widget.content;

/**
 * Supplies a day number: a weekday (WeekItem) or a day of the month (NumberedItem), not a timestamp.
 */
public interface MillisProvider {
	long getDay();
}
