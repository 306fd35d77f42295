/*
 * Date helpers built on TimeUtils and Calendar: whole-day gaps between millisecond timestamps,
 * midnight of the current day, a localized weekday name, and a yyyy/MM/dd string. daysFromToday
 * and todayStartMillis both rebuild today's midnight by writing the current year, month and day
 * into a string and parsing it back.
 */
package widget.util;

import com.evdavex.mojito.widget.pkg.R;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;

import java.util.Calendar;
import java.util.Date;

import org.jetbrains.annotations.NotNull;

public final class DateUtils {

    /**
     * 计算两个时间戳之间的天数差
     * @param time1 第一个时间戳（毫秒）
     * @param time2 第二个时间戳（毫秒）
     * @return 天数差（绝对值）
     */
    public static final long daysBetween(long time1, long time2) {
        long diff = Math.abs(time1 - time2);
        // Integer division truncates, so timestamps 36 hours apart give 1 and 23 hours apart give
        // 0.
        return diff / (1000L * 60L * 60L * 24L);
    }

    /**
     * 计算时间戳距离今天的天数
     * @param timestamp 时间戳（毫秒）
     * @return 天数差（绝对值）
     */
    public static final long daysFromToday(long timestamp) {
        Date date = TimeUtils.getNowDate();
        // Date.getYear counts from 1900 and getMonth from 0, hence the +1900 and +1 below.
        long todayStart = TimeUtils.string2Millis(
                (date.getYear() + 1900) + "-"
                        + (date.getMonth() + 1) + "-"
                        + date.getDate() + " 00:00:00"
        );
        // The result is absolute, so a timestamp two days ahead and one two days back both give 2.
        return daysBetween(timestamp, todayStart);
    }

    @NotNull
    public static final String weekdayName(int weekday) {
        switch (weekday) {
            case Calendar.SUNDAY   : return StringUtils.getString(R.string.sunday)   ;
            case Calendar.MONDAY   : return StringUtils.getString(R.string.monday)   ;
            case Calendar.TUESDAY  : return StringUtils.getString(R.string.tuesday)  ;
            case Calendar.WEDNESDAY: return StringUtils.getString(R.string.wednesday);
            case Calendar.THURSDAY : return StringUtils.getString(R.string.thursday) ;
            case Calendar.FRIDAY   : return StringUtils.getString(R.string.friday)   ;
            case Calendar.SATURDAY : return StringUtils.getString(R.string.saturday) ;
            // Any value outside Calendar.SUNDAY to SATURDAY (1 to 7) falls back to Sunday's name.
            default: return StringUtils.getString(R.string.sunday);
        }
    }

    @NotNull
    public static final String formatDate(long timeMillis) {
        return TimeUtils.millis2String(timeMillis, "yyyy/MM/dd");
    }

    public static final long todayStartMillis() {
        Date date = TimeUtils.getNowDate();
        return TimeUtils.string2Millis(
                (date.getYear() + 1900) + "-"
                        + (date.getMonth() + 1) + "-"
                        + date.getDate() + " 00:00:00"
        );
    }
}
