/*
 * Computes how many days remain from today until a given weekday, day of the month or yearly date.
 * Each method returns 0 when the target is today and wraps to the next week, month or year when
 * the target has already passed. The weekday path uses only index arithmetic through
 * calendarDayToWeekIndex. The month and year paths rebuild midnight timestamps from formatted date
 * strings and pass them to DateUtils.daysBetween. Every call reads the current clock afresh
 * through Calendar.getInstance, so results change across midnight and nothing is kept between
 * calls.
 */
package app.widget.core.module.common.helper;

import com.blankj.utilcode.util.LogUtils;

import widget.util.DateUtils;

import com.blankj.utilcode.util.TimeUtils;

import java.util.Calendar;
import java.util.Date;

import org.jetbrains.annotations.NotNull;

public final class TodayHelper {
    @NotNull
    public static final TodayHelper INSTANCE = new TodayHelper();

    private TodayHelper() {
    }

    /**
     * theWeekday is expected as a Calendar.DAY_OF_WEEK value. Today and the target are both
     * converted to Monday-first indexes 1..7, so a passed weekday wraps as (7 - today) + target.
     * Example: today Friday (index 5) and target Monday (index 1) give 7 - 5 + 1 = 3. An input
     * outside the Calendar constants maps to 0 and so yields 7 - today.
     */
    public final int daysUntilWeekday(int theWeekday) {
        Calendar calendar = Calendar.getInstance();
        int curWeekdayOfCalendar = calendar.get(Calendar.DAY_OF_WEEK);
        int curWeekday = calendarDayToWeekIndex(curWeekdayOfCalendar);
        int desWeekday = calendarDayToWeekIndex(theWeekday);
        if (curWeekday == desWeekday) {
            return 0;
        }
        if (desWeekday > curWeekday) {
            return desWeekday - curWeekday;
        }
        return (7 - curWeekday) + desWeekday;
    }

    public final int daysUntilMonthDay(int theMonthDay) {
        int offset;
        Calendar calendar = Calendar.getInstance();
        int curDay = calendar.get(Calendar.DAY_OF_MONTH);
        if (curDay == theMonthDay) {
            offset = 0;
        } else if (theMonthDay > curDay) {
            offset = theMonthDay - curDay;
        } else {
            // The target day has already passed this month, so the distance runs from today's
            // midnight to that day in the following month. Example: today the 20th and target the
            // 5th count the days to the 5th of next month.
            Calendar nextCalendar = Calendar.getInstance();
            // Calendar months are 0-based, hence the +1 below.
            nextCalendar.add(Calendar.MONTH, 1);
            String theMonthDayOfNextMonth = nextCalendar.get(Calendar.YEAR) + "-" + (nextCalendar.get(Calendar.MONTH) + 1) + "-" + theMonthDay + " 00:00:00";
            String theDayOfCurMonth = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + curDay + " 00:00:00";
            long curDayTime = TimeUtils.string2Date(theDayOfCurMonth).getTime();
            long nextMonthDayTime = TimeUtils.string2Date(theMonthDayOfNextMonth).getTime();
            LogUtils.i("Today.TodayHelper.monthDayOffset \u73b0\u5728\u662f " + theDayOfCurMonth + " \u4e0b\u4e2a\u6708\u7684\u8fd9\u4e00\u5929\u662f " + theMonthDayOfNextMonth);
            offset = (int) DateUtils.daysBetween(nextMonthDayTime, curDayTime);
        }
        LogUtils.i("Today.TodayHelper.monthDayOffset targetDay = " + theMonthDay + " curDay = " + curDay + " offset = " + offset);
        return offset;
    }

    /**
     * Only the month and day of timeMs are used. Its year is replaced by this year, or by next
     * year when that date is already behind today. Example: a target of March 3 seen on June 1
     * counts to March 3 of next year, while on February 1 it counts to this year's March 3.
     */
    public final int daysUntilYearDay(long timeMs) {
        int offset;
        Date targetDate = TimeUtils.millis2Date(timeMs);
        int theDayOfThisYearMonth = targetDate.getMonth() + 1;
        int theDayOfThisYearDay = targetDate.getDate();
        Calendar calendar = Calendar.getInstance();
        String today = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH) + " 00:00:00";
        String theDayOfThisYear = calendar.get(Calendar.YEAR) + "-" + theDayOfThisYearMonth + "-" + theDayOfThisYearDay + " 00:00:00";
        String theDayOfNextYear = (calendar.get(Calendar.YEAR) + 1) + "-" + theDayOfThisYearMonth + "-" + theDayOfThisYearDay + " 00:00:00";
        long todayTime = TimeUtils.string2Date(today).getTime();
        long theDayOfThisYearTime = TimeUtils.string2Date(theDayOfThisYear).getTime();
        // Both timestamps come from strings set to 00:00:00, so equality means the same calendar
        // day regardless of the time of day now.
        if (todayTime == theDayOfThisYearTime) {
            offset = 0;
        } else if (theDayOfThisYearTime > todayTime) {
            offset = (int) DateUtils.daysBetween(theDayOfThisYearTime, todayTime);
        } else {
            offset = (int) DateUtils.daysBetween(TimeUtils.string2Date(theDayOfNextYear).getTime(), todayTime);
        }
        LogUtils.i("Today.TodayHelper.yearDayOffset thisYearOfTheDay = " + theDayOfThisYear + " theDayOfNextYear = " + theDayOfNextYear + " offset = " + offset);
        return offset;
    }

    // Maps Calendar.DAY_OF_WEEK (Sunday = 1) to 1 = Monday ... 7 = Sunday; 0 for anything else.
    public final int calendarDayToWeekIndex(int weekday) {
        switch (weekday) {
            case Calendar.SUNDAY:
                return 7;
            case Calendar.MONDAY:
                return 1;
            case Calendar.TUESDAY:
                return 2;
            case Calendar.WEDNESDAY:
                return 3;
            case Calendar.THURSDAY:
                return 4;
            case Calendar.FRIDAY:
                return 5;
            case Calendar.SATURDAY:
                return 6;
            default:
                return 0;
        }
    }
}
