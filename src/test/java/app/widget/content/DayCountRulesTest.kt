/*
 * Checks day-count texts against java.time arithmetic on the current date. It covers TodayHelper's
 * answers for weekly, monthly and yearly repeats, and the timer note's number and label in
 * count-down and total modes. Expected values are worked out at run time, so the tests hold on
 * whatever day they run. Cases that cannot occur today are skipped.
 */
package app.widget.content

import android.app.Application
import com.blankj.utilcode.util.Utils
import com.evdavex.mojito.widget.pkg.model.AnswerMode
import com.evdavex.mojito.widget.pkg.model.TimerNoteMode
import com.evdavex.mojito.widget.pkg.model.Today
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.ChronoUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DayCountRulesTest {
    private val day = 24L * 60 * 60 * 1000
    private val today = LocalDate.now()

    @Before
    fun init() = Utils.init(RuntimeEnvironment.getApplication())

    private fun answer(mode: AnswerMode, target: Long) =
        TodayHelper.todayAnswerText(Today(label = "it", targetTime = target, answerMode = mode))

    private fun expected(days: Long) = if (days == 0L) "Yes, today is it!" else "No, $days more days to go"

    /**
     * Midnight of the date in the device time zone, as epoch milliseconds.
     */
    private fun millis(date: LocalDate) = date.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()

    @Test
    fun everyWeekCountsToTheNextPickedWeekday() {
        // the picked day is a Calendar weekday: 1 is Sunday ... 7 is Saturday
        for (weekday in 1..7) {
            // Calendar's Sunday 1 becomes ISO 7, and Monday 2 becomes 1.
            val isoDay = if (weekday == 1) 7 else weekday - 1
            // If today is Wednesday (3) and Monday (1) is picked, (1 - 3 + 7) % 7 = 5 days.
            val days = ((isoDay - today.dayOfWeek.value + 7) % 7).toLong()
            assertEquals("weekday $weekday", expected(days), answer(AnswerMode.EVERY_WEEK, weekday.toLong()))
        }
    }

    @Test
    fun everyMonthRollsOverTheMonthEnd() {
        assertEquals(expected(0), answer(AnswerMode.EVERY_MONTH, today.dayOfMonth.toLong()))
        // On the 1st, day 1 is today, which the first assertion already covers.
        if (today.dayOfMonth > 1) {
            val firstOfNext = today.plusMonths(1).withDayOfMonth(1)
            assertEquals(expected(ChronoUnit.DAYS.between(today, firstOfNext)), answer(AnswerMode.EVERY_MONTH, 1))
        }
        // Below the 28th, tomorrow's day number exists in every month.
        if (today.dayOfMonth < 28) {
            assertEquals(expected(1), answer(AnswerMode.EVERY_MONTH, today.dayOfMonth + 1L))
        }
    }

    @Test
    fun everyYearUsesMonthAndDayAndRollsOverTheYearEnd() {
        // The yearly target is a timestamp whose year is ignored, so today's month and day in
        // another year means today.
        assertEquals(expected(0), answer(AnswerMode.EVERY_YEAR, millis(today.withYear(2000))))
        val newYear = LocalDate.of(2020, 1, 1)
        // A New Year's Day target gives zero on that day; on any other day it gives the count to
        // next New Year's Day.
        val days = if (today.dayOfYear == 1) 0 else ChronoUnit.DAYS.between(today, LocalDate.of(today.year + 1, 1, 1))
        assertEquals(expected(days), answer(AnswerMode.EVERY_YEAR, millis(newYear)))
    }

    @Test
    fun timerNoteTextsForCountDownAndTotal() {
        val start = millis(today.minusDays(10))
        val countDown = TimerNote().apply { mode = TimerNoteMode.COUNT_DOWN; startTime = start; targetTime = start + 15 * day }
        // A count-down shows its whole start-to-target span, 15 here, even though 10 of those days
        // are gone.
        assertEquals("15", TimerNoteTextKt.dayCountText(countDown))
        assertEquals("Days left", TimerNoteTextKt.totalDayText(countDown))
        countDown.startTime = millis(today.plusDays(2))
        assertEquals("Ended", TimerNoteTextKt.dayCountText(countDown))

        // In total mode the number is the distance to targetTime in either direction, and only the
        // label tells past from future.
        val passed = TimerNote().apply { mode = TimerNoteMode.TOTAL; targetTime = millis(today.minusDays(3)) }
        assertEquals("3", TimerNoteTextKt.dayCountText(passed))
        assertEquals("Days passed", TimerNoteTextKt.totalDayText(passed))
        val coming = TimerNote().apply { mode = TimerNoteMode.TOTAL; targetTime = millis(today.plusDays(40)) }
        assertEquals("40", TimerNoteTextKt.dayCountText(coming))
        assertEquals("Days to go", TimerNoteTextKt.totalDayText(coming))
    }
}
