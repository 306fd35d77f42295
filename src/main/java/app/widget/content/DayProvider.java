package app.widget.content;

/**
 * Supplies a long value. WeekItem returns a weekday number here, not a timestamp.
 */
public interface DayProvider {
	long getDay();
}
