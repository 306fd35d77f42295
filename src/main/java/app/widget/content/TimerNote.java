package app.widget.content;

import android.graphics.Color;
import android.text.TextUtils;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.blankj.utilcode.util.LogUtils;
import com.evdavex.mojito.widget.pkg.R;
import com.evdavex.mojito.widget.pkg.model.TimerNoteMode;
import com.evdavex.mojito.widget.pkg.model.WidgetMainColor;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;

import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import widget.util.DateUtils;
import widget.util.LocaleUtils;

@TypeConverters(TimerNoteConverter.class)
@Entity(tableName = "timer_note")
public final class TimerNote {

    /**
     * Holds the example factory and the holiday lookup it uses; TimerNote.Companion is the one
     * instance the class creates.
     */
    public static final class Companion {
        /**
         * 创建示例笔记
         */
        @NotNull
        public final TimerNote createExample() {

            final String name;
            // The example's name is read from a string resource, so it follows the current
            // resource language.
            name = StringUtils.getString(R.string.example_timer_note_name);

            // Start is midnight of the current day and target is the next holiday, so a fresh
            // example spans from today to that holiday.
            long startTime = DateUtils.todayStartMillis();
            long nextHolidayTime = nextHolidayMillis();
            long now = TimeUtils.getNowMills();
            // Mask 0x63E sets bits 2, 4, 8, 0x10, 0x20, 0x200 and 0x400, so the nulls and zeros
            // here become mode TOTAL, the default color, alpha 1.0, size 18, white text,
            // updateTime 0 and a new counter; name, start, target and create time come through as
            // passed.
            return new TimerNote(
                    name, null,null,0,0,0, startTime, nextHolidayTime, now,0, null, 0x63E, null);
        }

        /**
         * Language "zh" counts toward the 10-1 string and any other toward 12-25; if this year's
         * value is below TimeUtils.getNowMills(), next year's is returned.
         */
        public final long nextHolidayMillis() {
            String language = LocaleUtils.getSystemLocale().getLanguage();
            // Lower-casing with Locale.ROOT lets a code such as ZH match too, whatever the default
            // locale's casing rules are.
            String languageLower = language.toLowerCase(Locale.ROOT);
            // The year comes from a Calendar in the default time zone.
            int year = Calendar.getInstance().get(Calendar.YEAR);

            final long nextHolidayTime;
            if (TextUtils.equals(languageLower, "zh")) {
                String curYear = year + "-10-1 00:00:00";
                nextHolidayTime = TimeUtils.string2Millis(curYear);
                // Strict comparison: a value equal to TimeUtils.getNowMills() stays in the current year.
                if (nextHolidayTime < TimeUtils.getNowMills()) {
                    String nextYear = (year + 1) + "-10-1 00:00:00";
                    LogUtils.i("createDefaultNote curYear = " + curYear + " nextYear = " + nextYear);
                    return TimeUtils.string2Millis(nextYear);
                }else{
                    LogUtils.i("createDefaultNote curYear = " + curYear);
                }
                return nextHolidayTime;
            } else {
                String curYear = year + "-12-25 00:00:00";
                nextHolidayTime = TimeUtils.string2Millis(curYear);
                // Example: called after 12-25 of year Y, this year's value is already past, so
                // (Y+1)-12-25 is parsed and returned instead.
                if (nextHolidayTime < TimeUtils.getNowMills()) {
                    String nextYear = (year + 1) + "-12-25 00:00:00";
                    LogUtils.i("createDefaultNote curYear = " + curYear + " nextYear = " + nextYear);
                    return TimeUtils.string2Millis(nextYear);
                }else{
                    LogUtils.i("createDefaultNote curYear = " + curYear);
                }
            }
            // Only the non-zh branch reaches this return, when this year's 12-25 has not passed;
            // the zh branch has already returned above.
            return nextHolidayTime;
        }

        private Companion() {}

        /**
         * The static field passes a null marker, which is ignored and only routes to the private
         * constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @NotNull
    public static final Companion Companion = new Companion(null);

    /** Kotlin callers reach the companion's factory as TimerNote.createExample(). */
    @NotNull
    public static TimerNote createExample() {
        return Companion.createExample();
    }

    // 主键
    @PrimaryKey(autoGenerate = true)
    public long id;

    @Ignore
    @NotNull
    public final AtomicInteger modCount;

    /**
     * defaultValue gives the name column an empty-string default in the schema Room generates.
     */
    @ColumnInfo(defaultValue = "")
    @NotNull
    public String name;

    @NotNull
    public TimerNoteMode mode;

    /**
     * Color string that getMainColor maps back to a WidgetMainColor.
     */
    @NotNull
    public String bgColor;

    // 透明度（0.0f-1.0f）
    public float bgAlpha;

    // 字体大小
    public float fontSize;

    // 字体颜色
    public int textColor;

    // 开始时间（timestamp）
    public long startTime;

    // 目标时间（timestamp）
    public long targetTime;

    // 创建时间（系统时间戳）
    public long createTime;

    // 更新时间（系统时间戳）
    public long updateTime;

    /**
     * id is not a parameter, so each constructed note holds id 0 until setId, copyFrom or Room
     * assigns one.
     */
    public TimerNote(@NotNull String name, @NotNull TimerNoteMode mode, @NotNull String bgColor, float bgAlpha, float fontSize, int textColor, long startTime, long targetTime, long createTime, long updateTime, @NotNull AtomicInteger modCount) {
        this.name = name;
        this.mode = mode;
        this.bgColor = bgColor;
        this.bgAlpha = bgAlpha;
        this.fontSize = fontSize;
        this.textColor = textColor;
        this.startTime = startTime;
        this.targetTime = targetTime;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.modCount = modCount;
    }


    public final void setTextColor(int color) {
        this.textColor = color;
    }

    public final void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Notes that share one AtomicInteger all see this bump.
     */
    public final void incrementModCount() {
        this.modCount.incrementAndGet();
    }

    /**
     * Copies the name, mode, bgColor, the four timestamps and id; bgAlpha, fontSize, textColor and
     * modCount keep this note's own values.
     */
    public final void copyFrom(@NotNull TimerNote timerNote) {
        this.name = timerNote.name;
        this.mode = timerNote.mode;
        this.bgColor = timerNote.bgColor;
        this.startTime = timerNote.startTime;
        this.targetTime = timerNote.targetTime;
        this.createTime = timerNote.createTime;
        this.updateTime = timerNote.updateTime;
        this.id = timerNote.id;
    }

    public final float getBgAlpha() {
        return this.bgAlpha;
    }

    @NotNull
    public final String getBgColor() {
        return this.bgColor;
    }

    public final long getCreateTime() {
        return this.createTime;
    }

    public final float getFontSize() {
        return this.fontSize;
    }

    public final long getId() {
        return this.id;
    }

    /**
     * The color is looked up from bgColor on every call; nothing is cached.
     */
    @NotNull
    public final WidgetMainColor getMainColor() {
        return WidgetMainColor.Companion.findByColor(bgColor);
    }

    @NotNull
    public final TimerNoteMode getMode() {
        return this.mode;
    }

    @NotNull
    public final String getName() {
        return this.name;
    }

    public final long getStartTime() {
        return this.startTime;
    }

    public final long getTargetTime() {
        return this.targetTime;
    }

    public final int getTextColor() {
        return this.textColor;
    }

    public final long getUpdateTime() {
        return this.updateTime;
    }


    /**
     * Resets only the look and the id: default color, alpha 1.0, size 18 and white text. It then
     * bumps modCount and returns this for chaining, while name, mode and the timestamps stay as
     * they were.
     */
    @NotNull
    public final TimerNote applyDefaults(long id) {
        String bgColor = WidgetMainColor.Companion.getDefaultColor();
        setBgColor(bgColor);
        setBgAlpha(1.0f);
        setFontSize(18.0f);
        setTextColor(Color.WHITE);
        setId(id);
        incrementModCount();
        return this;
    }


    /**
     * Includes id and skips modCount, the reverse of equals on those two. Floats are compared with
     * ==, so NaN never matches and 0.0 matches -0.0, unlike the Float equality used in equals.
     */
    public final boolean contentEquals(@NotNull TimerNote other) {
        return  (this.id == other.id)
                && Intrinsics.areEqual(this.name, other.name)
                && this.mode == other.mode
                && Intrinsics.areEqual(this.bgColor, other.bgColor)
                && (this.startTime == other.startTime)
                && (this.targetTime == other.targetTime)
                && (this.createTime == other.createTime)
                && (this.updateTime == other.updateTime)
                && (this.bgAlpha == other.bgAlpha)
                && (this.fontSize == other.fontSize)
                && this.textColor == other.textColor;
    }


    public final void setBgAlpha(float bgAlpha) {
        this.bgAlpha = bgAlpha;
    }

    public final void setBgColor(@NotNull String bgColor) {
        this.bgColor = bgColor;
    }

    public final void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public final void setFontSize(float size) {
        this.fontSize = size;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final void setMode(@NotNull TimerNoteMode timerNoteMode) {
        this.mode = timerNoteMode;
    }

    public final void setName(@NotNull String name) {
        this.name = name;
    }

    public final void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public final void setTargetTime(long targetTime) {
        this.targetTime = targetTime;
    }

    // each set bit of the mask replaces the matching argument with its default
    public TimerNote(String name, TimerNoteMode timerNoteMode, String bgColor, float bgAlpha, float fontSize, int textColor, long startTime, long targetTime, long createTime, long updateTime, AtomicInteger modCount, int mask, DefaultConstructorMarker marker) {
        // Bits follow argument order, from 1 for name up to 0x400 for modCount. Bit 0x200 is
        // tested with == 0 but still picks 0 when set. Mask 0x18, for example, gives alpha 1.0 and
        // size 18 and keeps the rest as passed.
        this((mask & 1) != 0 ? "" : name, (mask & 2) != 0 ? TimerNoteMode.TOTAL : timerNoteMode, (mask & 4) != 0 ? WidgetMainColor.Companion.getDefaultColor() : bgColor, (mask & 8) != 0 ? 1.0f : bgAlpha, (mask & 0x10) != 0 ? 18.0f : fontSize, (mask & 0x20) != 0 ? Color.WHITE : textColor, (mask & 0x40) != 0 ? 0L : startTime, (mask & 0x80) != 0 ? 0L : targetTime, (mask & 0x100) != 0 ? 0L : createTime, (mask & 0x200) == 0 ? updateTime : 0L, (mask & 0x400) != 0 ? new AtomicInteger() : modCount);
    }

    public TimerNote() {
        // 2047 is 0x7FF, all eleven bits, so every argument here is replaced: empty name, TOTAL,
        // default color, alpha 1.0, size 18, white text, zero timestamps and a new counter.
        this(null, null, null, 0.0f, 0.0f, 0, 0L, 0L, 0L, 0L, null, 2047, null);
    }

    /*
     * copy methods
     */
    public static TimerNote copy(TimerNote timerNote, String name, TimerNoteMode timerNoteMode, String bgColor, float bgAlpha, float fontSize, int textColor, long startTime, long targetTime, long createTime, long updateTime, AtomicInteger modCount, int mask, Object marker) {
        // Unlike the constructor's mask, a set bit here keeps the source note's value and drops
        // the argument. Mask 0x7FE keeps every field from the source except name, which comes from
        // the argument.
        if ((mask & 1) != 0) {
            name = timerNote.name;
        }
        if ((mask & 2) != 0) {
            timerNoteMode = timerNote.mode;
        }
        if ((mask & 4) != 0) {
            bgColor = timerNote.bgColor;
        }
        if ((mask & 8) != 0) {
            bgAlpha = timerNote.bgAlpha;
        }
        if ((mask & 0x10) != 0) {
            fontSize = timerNote.fontSize;
        }
        if ((mask & 0x20) != 0) {
            textColor = timerNote.textColor;
        }
        if ((mask & 0x40) != 0) {
            startTime = timerNote.startTime;
        }
        if ((mask & 0x80) != 0) {
            targetTime = timerNote.targetTime;
        }
        if ((mask & 0x100) != 0) {
            createTime = timerNote.createTime;
        }
        if ((mask & 0x200) != 0) {
            updateTime = timerNote.updateTime;
        }
        if ((mask & 0x400) != 0) {
            // The source's counter instance itself is reused, not a fresh one.
            modCount = timerNote.modCount;
        }
        return timerNote.copy(name, timerNoteMode, bgColor, bgAlpha, fontSize, textColor, startTime, targetTime, createTime, updateTime, modCount);
    }

    @NotNull
    public final TimerNote copy(@NotNull String name, @NotNull TimerNoteMode timerNoteMode, @NotNull String bgColor, float bgAlpha, float fontSize, int textColor, long startTime, long targetTime, long createTime, long updateTime, @NotNull AtomicInteger modCount) {
        // The copy's id is 0 whatever the source's id, since the constructor never sets it.
        return new TimerNote(name, timerNoteMode, bgColor, bgAlpha, fontSize, textColor, startTime, targetTime, createTime, updateTime, modCount);
    }

    /**
     * Leaves id out. modCount is compared through AtomicInteger's identity equals, so two notes
     * are equal only when they hold the same counter instance, as after a copy with bit 0x400.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TimerNote)) {
            return false;
        }
        TimerNote timerNote = (TimerNote) obj;
        if (!Intrinsics.areEqual(this.name, timerNote.name)) {
            return false;
        }
        if (this.mode != timerNote.mode) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bgColor, timerNote.bgColor)) {
            return false;
        }
        if (!Intrinsics.areEqual(Float.valueOf(this.bgAlpha), Float.valueOf(timerNote.bgAlpha))) {
            return false;
        }
        if (!Intrinsics.areEqual(Float.valueOf(this.fontSize), Float.valueOf(timerNote.fontSize))) {
            return false;
        }
        if (this.textColor != timerNote.textColor) {
            return false;
        }
        if (this.startTime != timerNote.startTime) {
            return false;
        }
        if (this.targetTime != timerNote.targetTime) {
            return false;
        }
        if (this.createTime != timerNote.createTime) {
            return false;
        }
        if (this.updateTime != timerNote.updateTime) {
            return false;
        }
        if (!Intrinsics.areEqual(this.modCount, timerNote.modCount)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the same fields as equals in the same order with factor 31. floatToIntBits
        // matches Float equality, and the counter adds its identity hash.
        return (((((((((this.name.hashCode() * 31 + this.mode.hashCode()) * 31 + this.bgColor.hashCode()) * 31
                + Float.floatToIntBits(this.bgAlpha)) * 31 + Float.floatToIntBits(this.fontSize)) * 31
                + this.textColor) * 31 + Long.hashCode(this.startTime)) * 31 + Long.hashCode(this.targetTime)) * 31
                + Long.hashCode(this.createTime)) * 31 + Long.hashCode(this.updateTime)) * 31
                + this.modCount.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        // Prints every field but id, in constructor order.
        String name = this.name;
        TimerNoteMode timerNoteMode = this.mode;
        String bgColor = this.bgColor;
        float bgAlpha = this.bgAlpha;
        float fontSize = this.fontSize;
        int textColor = this.textColor;
        long startTime = this.startTime;
        long targetTime = this.targetTime;
        long createTime = this.createTime;
        long updateTime = this.updateTime;
        AtomicInteger modCount = this.modCount;
        StringBuilder sb = new StringBuilder();
        sb.append("TimerNote(name=");
        sb.append(name);
        sb.append(", mode=");
        sb.append(timerNoteMode);
        sb.append(", bgColor=");
        sb.append(bgColor);
        sb.append(", bgAlpha=");
        sb.append(bgAlpha);
        sb.append(", fontSize=");
        sb.append(fontSize);
        sb.append(", textColor=");
        sb.append(textColor);
        sb.append(", startTime=");
        sb.append(startTime);
        sb.append(", targetTime=");
        sb.append(targetTime);
        sb.append(", createTime=");
        sb.append(createTime);
        sb.append(", updateTime=");
        sb.append(updateTime);
        sb.append(", modCount=");
        sb.append(modCount);
        sb.append(')');
        return sb.toString();
    }
}
