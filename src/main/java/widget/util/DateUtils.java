package widget.util;

import com.evdavex.mojito.widget.pkg.R;

import e.a.a.a.w;
import e.a.a.a.y;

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
        // Absolute difference, so argument order does not matter.
        long diff = Math.abs(time1 - time2);
        // Integer division by 86,400,000 ms drops partial days: 36 hours gives 1.
        return diff / (1000L * 60L * 60L * 24L);
    }

    /**
     * 计算时间戳距离今天的天数
     * @param timestamp 时间戳（毫秒）
     * @return 天数差（绝对值）
     */
    public static final long daysFromToday(long timestamp) {
        Date date = y.b();
        // getYear counts from 1900 and getMonth from 0, hence the offsets; month and day are not
        // zero-padded.
        long todayStart = y.k(
                (date.getYear() + 1900) + "-"
                        + (date.getMonth() + 1) + "-"
                        + date.getDate() + " 00:00:00"
        );
        return daysBetween(timestamp, todayStart);
    }

    @NotNull
    public static final String weekdayName(int weekday) {
        // Calendar numbers days 1 (SUNDAY) to 7 (SATURDAY); any other value falls back to Sunday's
        // name.
        switch (weekday) {
            case Calendar.SUNDAY   : return w.b(R.string.sunday)   ;
            case Calendar.MONDAY   : return w.b(R.string.monday)   ;
            case Calendar.TUESDAY  : return w.b(R.string.tuesday)  ;
            case Calendar.WEDNESDAY: return w.b(R.string.wednesday);
            case Calendar.THURSDAY : return w.b(R.string.thursday) ;
            case Calendar.FRIDAY   : return w.b(R.string.friday)   ;
            case Calendar.SATURDAY : return w.b(R.string.saturday) ;
            default: return w.b(R.string.sunday);
        }
    }

    @NotNull
    public static final String formatDate(long timeMillis) {
        return y.g(timeMillis, "yyyy/MM/dd");
    }

    public static final long todayStartMillis() {
        Date date = y.b();
        // Builds the same midnight string as daysFromToday; keep the two identical.
        return y.k(
                (date.getYear() + 1900) + "-"
                        + (date.getMonth() + 1) + "-"
                        + date.getDate() + " 00:00:00"
        );
    }
}
