/*
 * Stores one quote plus its widget styling, as a Room entity and as the JSON that
 * HitokotoRepositoryImpl saves. Copying, equality and hashing cover every field, including the
 * in-memory modification counter. Defaults for missing constructor arguments are chosen through a
 * bit mask.
 */
package widget.domain.hitokoto;

import android.graphics.Color;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.evdavex.mojito.widget.pkg.model.WidgetMainColor;

import com.blankj.utilcode.util.TimeUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.atomic.AtomicInteger;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Room maps this class to the "hitokoto" table; the styling fields are non-final so they can be
 * changed in place.
 */
@Entity(tableName = "hitokoto")
public final class HitokotoDomain {
    /**
     * Opacity applied to the main color in toBgColorWithAlpha; the default is 1.0f.
     */
    public float bgAlpha;
    @org.jetbrains.annotations.NotNull
    public String bgColor;
    /**
     * Defaults to TimeUtils.getNowMills() taken when the masked constructor runs, so it is the
     * creation time in milliseconds.
     */
    public long createTime;
    /**
     * Defaults to 18.0f.
     */
    public float fontSize;
    @org.jetbrains.annotations.NotNull
    public final String from;
    /**
     * The only nullable field; the null checks in the constructors and copy skip it.
     */
    @Nullable
    public final String fromWho;
    @org.jetbrains.annotations.NotNull
    public final String hitokoto;
    /**
     * Room primary key; the default is 0.
     */
    @PrimaryKey
    public final int id;
    /**
     * Room skips this field. Because AtomicInteger does not override equals, equals compares the
     * counter by reference, and copies made with the current counter share it, so an increment on
     * one copy shows in the other.
     */
    @Ignore
    @org.jetbrains.annotations.NotNull
    public final AtomicInteger modCount;
    /**
     * Defaults to true.
     */
    public boolean showAuthorInfo;
    /**
     * Defaults to Color.WHITE.
     */
    public int textColor;
    @org.jetbrains.annotations.NotNull
    public final String type;
    @org.jetbrains.annotations.NotNull
    public final String uuid;

    /**
     * Primary constructor; it throws on null for every reference argument except fromWho, then
     * stores the values as given, including the modCount object.
     */
    public HitokotoDomain(int id, String from, String fromWho, String hitokoto, String type, String uuid, String bgColor, float bgAlpha, int textColor, float fontSize, boolean showAuthorInfo, long createTime, AtomicInteger modCount) {
        Intrinsics.checkNotNullParameter(from, "from");
        Intrinsics.checkNotNullParameter(hitokoto, "hitokoto");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(uuid, "uuid");
        Intrinsics.checkNotNullParameter(bgColor, "bgColor");
        Intrinsics.checkNotNullParameter(modCount, "modCount");
        this.id = id;
        this.from = from;
        this.fromWho = fromWho;
        this.hitokoto = hitokoto;
        this.type = type;
        this.uuid = uuid;
        this.bgColor = bgColor;
        this.bgAlpha = bgAlpha;
        this.textColor = textColor;
        this.fontSize = fontSize;
        this.showAuthorInfo = showAuthorInfo;
        this.createTime = createTime;
        this.modCount = modCount;
    }

    public HitokotoDomain() {
        // 8191 is 2^13 - 1, so all 13 mask bits are set and every field takes its default; the
        // nulls and zeros passed here are ignored.
        this(0, null, null, null, null, null, null, 0, 0, 0, false, 0, null, 8191, null);
    }

    // Copies this object, taking the current value for every parameter whose bit is set in mask
    public static HitokotoDomain copy$default(HitokotoDomain hitokotoDomain, int id, String from, String fromWho, String hitokoto, String type, String uuid, String bgColor, float bgAlpha, int textColor, float fontSize, boolean showAuthorInfo, long createTime, AtomicInteger modCount, int mask, Object marker) {
        // Example: mask 8127 (8191 minus 64) keeps every field except bgColor, which takes the
        // passed value. The marker argument is not read.
        return hitokotoDomain.copy((mask & 1) != 0 ? hitokotoDomain.id : id, (mask & 2) != 0 ? hitokotoDomain.from : from, (mask & 4) != 0 ? hitokotoDomain.fromWho : fromWho, (mask & 8) != 0 ? hitokotoDomain.hitokoto : hitokoto, (mask & 16) != 0 ? hitokotoDomain.type : type, (mask & 32) != 0 ? hitokotoDomain.uuid : uuid, (mask & 64) != 0 ? hitokotoDomain.bgColor : bgColor, (mask & 128) != 0 ? hitokotoDomain.bgAlpha : bgAlpha, (mask & 256) != 0 ? hitokotoDomain.textColor : textColor, (mask & 512) != 0 ? hitokotoDomain.fontSize : fontSize, (mask & 1024) != 0 ? hitokotoDomain.showAuthorInfo : showAuthorInfo, (mask & 2048) != 0 ? hitokotoDomain.createTime : createTime, (mask & 4096) != 0 ? hitokotoDomain.modCount : modCount);
    }

    @org.jetbrains.annotations.NotNull
    public final HitokotoDomain copy(int id, @org.jetbrains.annotations.NotNull String from, @Nullable String fromWho, @org.jetbrains.annotations.NotNull String hitokoto, @org.jetbrains.annotations.NotNull String type, @org.jetbrains.annotations.NotNull String uuid, @org.jetbrains.annotations.NotNull String bgColor, float bgAlpha, int textColor, float fontSize, boolean showAuthorInfo, long createTime, @org.jetbrains.annotations.NotNull AtomicInteger modCount) {
        Intrinsics.checkNotNullParameter(from, "from");
        Intrinsics.checkNotNullParameter(hitokoto, "hitokoto");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(uuid, "uuid");
        Intrinsics.checkNotNullParameter(bgColor, "bgColor");
        Intrinsics.checkNotNullParameter(modCount, "modCount");
        // A new object holding exactly these values; passing the current modCount makes the copy
        // share the counter.
        return new HitokotoDomain(id, from, fromWho, hitokoto, type, uuid, bgColor, bgAlpha, textColor, fontSize, showAuthorInfo, createTime, modCount);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HitokotoDomain)) {
            return false;
        }
        HitokotoDomain hitokotoDomain = (HitokotoDomain) other;
        if (!(this.id == hitokotoDomain.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.from, hitokotoDomain.from)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fromWho, hitokotoDomain.fromWho)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.hitokoto, hitokotoDomain.hitokoto)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, hitokotoDomain.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.uuid, hitokotoDomain.uuid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bgColor, hitokotoDomain.bgColor)) {
            return false;
        }
        if (!Intrinsics.areEqual(Float.valueOf(this.bgAlpha), Float.valueOf(hitokotoDomain.bgAlpha))) {
            return false;
        }
        if (!(this.textColor == hitokotoDomain.textColor)) {
            return false;
        }
        if (!Intrinsics.areEqual(Float.valueOf(this.fontSize), Float.valueOf(hitokotoDomain.fontSize))) {
            return false;
        }
        if (!(this.showAuthorInfo == hitokotoDomain.showAuthorInfo)) {
            return false;
        }
        if (!(this.createTime == hitokotoDomain.createTime)) {
            return false;
        }
        // Same counter object required, not just the same count.
        return Intrinsics.areEqual(this.modCount, hitokotoDomain.modCount);
    }

    public final float getBgAlpha() {
        return this.bgAlpha;
    }

    @org.jetbrains.annotations.NotNull
    public final String getBgColor() {
        return this.bgColor;
    }

    public final long getCreateTime() {
        return this.createTime;
    }

    public final float getFontSize() {
        return this.fontSize;
    }

    @org.jetbrains.annotations.NotNull
    public final String getFrom() {
        return this.from;
    }

    @Nullable
    public final String getFromWho() {
        return this.fromWho;
    }

    @org.jetbrains.annotations.NotNull
    public final String getHitokoto() {
        return this.hitokoto;
    }

    @org.jetbrains.annotations.NotNull
    public final WidgetMainColor getMainColor() {
        // Resolved on every call from the current bgColor, so a change to bgColor shows up at
        // once.
        return WidgetMainColor.Companion.findByColor(this.bgColor);
    }

    public final boolean getShowAuthorInfo() {
        return this.showAuthorInfo;
    }

    public final int getTextColor() {
        return this.textColor;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier chain over the same fields as equals; a null fromWho adds 0.
        // Changing a mutable field changes the hash, which matters for objects held in hash-based
        // collections.
        int hashCode = (this.id * 31 + this.from.hashCode()) * 31;
        String fromWho = this.fromWho;
        // floatToIntBits matches how equals compares the floats.
        int hashCode2 = ((((((((hashCode + (fromWho == null ? 0 : fromWho.hashCode())) * 31 + this.hitokoto.hashCode()) * 31 + this.type.hashCode()) * 31 + this.uuid.hashCode()) * 31 + this.bgColor.hashCode()) * 31 + Float.floatToIntBits(this.bgAlpha)) * 31 + this.textColor) * 31 + Float.floatToIntBits(this.fontSize)) * 31;
        boolean showAuthorInfo = this.showAuthorInfo;
        // true adds 1 and false adds 0.
        int showAuthorHash = showAuthorInfo ? 1 : 0;
        // modCount adds its identity hash, which stays fixed when the count changes.
        return ((hashCode2 + showAuthorHash) * 31 + Long.hashCode(this.createTime)) * 31 + this.modCount.hashCode();
    }

    public final void incrementModCount() {
        // Changes the stored count but not the counter object, so equals and hashCode of this
        // instance stay the same.
        this.modCount.incrementAndGet();
    }

    @Override
    @org.jetbrains.annotations.NotNull
    public String toString() {
        // modCount prints as its current integer value.
        return "HitokotoDomain(id=" + this.id + ", from=" + this.from + ", fromWho=" + this.fromWho + ", hitokoto=" + this.hitokoto + ", type=" + this.type + ", uuid=" + this.uuid + ", bgColor=" + this.bgColor + ", bgAlpha=" + this.bgAlpha + ", textColor=" + this.textColor + ", fontSize=" + this.fontSize + ", showAuthorInfo=" + this.showAuthorInfo + ", createTime=" + this.createTime + ", modCount=" + this.modCount + ')';
    }

    // Uses the default value for every parameter whose bit is set in mask
    public HitokotoDomain(int id, String from, String fromWho, String hitokoto, String type, String uuid, String bgColor, float bgAlpha, int textColor, float fontSize, boolean showAuthorInfo, long createTime, AtomicInteger modCount, int mask, DefaultConstructorMarker marker) {
        // Each mask bit, from 1 up to 4096, stands for one parameter in order. For example, mask 1
        // sets id to 0 and keeps the rest. For uuid the test is written the other way round but
        // means the same: bit 32 set gives "". fromWho defaults to "" rather than null.
        this((mask & 1) != 0 ? 0 : id, (mask & 2) != 0 ? "" : from, (mask & 4) != 0 ? "" : fromWho, (mask & 8) != 0 ? "" : hitokoto, (mask & 16) != 0 ? "" : type, (mask & 32) == 0 ? uuid : "", (mask & 64) != 0 ? WidgetMainColor.Companion.getDefaultColor() : bgColor, (mask & 128) != 0 ? 1.0f : bgAlpha, (mask & 256) != 0 ? Color.WHITE : textColor, (mask & 512) != 0 ? 18.0f : fontSize, (mask & 1024) != 0 ? true : showAuthorInfo, (mask & 2048) != 0 ? TimeUtils.getNowMills() : createTime, (mask & 4096) != 0 ? new AtomicInteger() : modCount);
    }
}
