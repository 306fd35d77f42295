/*
 * Holds one poem together with the display settings of the widget that shows it, stored as a Room
 * entity in the hitokoto table keyed by poetryId. The text fields are final while the styling
 * fields stay mutable, and a modCount counter that Room ignores travels with the object. The
 * masked constructor and copy$default supply defaults or carry-over values in the pattern of
 * Kotlin default arguments. equals, hashCode and toString cover all twelve fields, the counter
 * included.
 */
package app.widget.core.module.common.poetry.data;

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

@Entity(tableName = "hitokoto")
public final class PoetryDomain {
    @PrimaryKey
    @NotNull
    public final String poetryId;
    @NotNull
    public final String poetryContent;
    @NotNull
    public final String poetryTitle;
    @NotNull
    public final String poetryDynasty;
    @NotNull
    public final String poetryAuthor;
    /**
     * Mutable, unlike the text fields; getMainColor, toBgColorWithAlpha and toBgColorInt all read
     * this string.
     */
    @NotNull
    public String bgColorHex;
    public float bgAlpha;
    public float fontSize;
    public int textColor;
    public boolean showAuthorInfo;
    public long createTime;
    /**
     * Not persisted by Room. A copy made with the counter bit set keeps the same AtomicInteger, so
     * incrementModCount on either object is seen by both.
     */
    @Ignore
    @NotNull
    public final AtomicInteger modCount;

    public PoetryDomain(@NotNull String id, @NotNull String content, @NotNull String title, @NotNull String dynasty, @NotNull String author, @NotNull String bgColor, float bgAlpha, float fontSize, int textColor, boolean showAuthorInfo, long createTime, @NotNull AtomicInteger modCount) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(dynasty, "dynasty");
        Intrinsics.checkNotNullParameter(author, "author");
        Intrinsics.checkNotNullParameter(bgColor, "bgColor");
        Intrinsics.checkNotNullParameter(modCount, "modCount");
        this.poetryId = id;
        this.poetryContent = content;
        this.poetryTitle = title;
        this.poetryDynasty = dynasty;
        this.poetryAuthor = author;
        this.bgColorHex = bgColor;
        this.bgAlpha = bgAlpha;
        this.fontSize = fontSize;
        this.textColor = textColor;
        this.showAuthorInfo = showAuthorInfo;
        this.createTime = createTime;
        this.modCount = modCount;
    }

    @NotNull
    public final String getPoetryAuthor() {
        return this.poetryAuthor;
    }

    public final float getBgAlpha() {
        return this.bgAlpha;
    }

    @NotNull
    public final String getBgColorHex() {
        return this.bgColorHex;
    }

    @NotNull
    public final String getPoetryContent() {
        return this.poetryContent;
    }

    public final long getCreateTime() {
        return this.createTime;
    }

    @NotNull
    public final String getPoetryDynasty() {
        return this.poetryDynasty;
    }

    public final float getFontSize() {
        return this.fontSize;
    }

    /**
     * Looks the colour up from bgColorHex on each call instead of caching it, so a later change to
     * bgColorHex shows up at once.
     */
    @NotNull
    public final WidgetMainColor getMainColor() {
        return WidgetMainColor.Companion.findByColor(this.bgColorHex);
    }

    public final boolean isShowAuthorInfo() {
        return this.showAuthorInfo;
    }

    public final int getTextColor() {
        return this.textColor;
    }

    @NotNull
    public final String getPoetryTitle() {
        return this.poetryTitle;
    }

    /**
     * The increment is atomic, so concurrent callers never lose an update; it affects every
     * PoetryDomain that shares this counter.
     */
    public final void incrementModCount() {
        this.modCount.incrementAndGet();
    }

    /**
     * Each set bit in mask replaces the matching argument with a default. Bits 1, 2, 4, 8 and 16
     * give empty id, content, title, dynasty and author; 32 gives the default widget colour; 64
     * alpha 1.0; 128 font size 18; 256 white text; 512 author info shown; 1024 the current time;
     * 2048 a fresh counter. Cleared bits keep the passed value, so mask 1024 keeps every argument
     * except createTime, which is stamped with now.
     */
    public PoetryDomain(String id, String content, String title, String dynasty, String author, String bgColor, float bgAlpha, float fontSize, int textColor, boolean showAuthorInfo, long createTime, AtomicInteger modCount, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : id, (mask & 2) != 0 ? "" : content, (mask & 4) != 0 ? "" : title, (mask & 8) != 0 ? "" : dynasty, (mask & 16) != 0 ? "" : author, (mask & 32) != 0 ? WidgetMainColor.Companion.getDefaultColor() : bgColor, (mask & 64) != 0 ? 1.0f : bgAlpha, (mask & 128) != 0 ? 18.0f : fontSize, (mask & 256) != 0 ? Color.WHITE : textColor, (mask & 512) != 0 ? true : showAuthorInfo, (mask & 1024) != 0 ? TimeUtils.getNowMills() : createTime, (mask & 2048) != 0 ? new AtomicInteger() : modCount);
    }

    /**
     * 4095 sets all twelve mask bits, so every field takes its default and the null and zero
     * arguments are never used. Each instance gets its own counter and its own creation time.
     */
    public PoetryDomain() {
        this(null, null, null, null, null, null, 0.0f, 0.0f, 0, false, 0L, null, 4095, null);
    }

    /**
     * A set bit keeps the field of instance instead of the argument, the reverse of the
     * constructor's mask. With bit 2048 set, the copy shares the original's AtomicInteger.
     */
    public static PoetryDomain copy$default(PoetryDomain instance, String id, String content, String title, String dynasty, String author, String bgColor, float bgAlpha, float fontSize, int textColor, boolean showAuthorInfo, long createTime, AtomicInteger modCount, int mask, Object marker) {
        return instance.copy((mask & 1) != 0 ? instance.poetryId : id, (mask & 2) != 0 ? instance.poetryContent : content, (mask & 4) != 0 ? instance.poetryTitle : title, (mask & 8) != 0 ? instance.poetryDynasty : dynasty, (mask & 16) != 0 ? instance.poetryAuthor : author, (mask & 32) != 0 ? instance.bgColorHex : bgColor, (mask & 64) != 0 ? instance.bgAlpha : bgAlpha, (mask & 128) != 0 ? instance.fontSize : fontSize, (mask & 256) != 0 ? instance.textColor : textColor, (mask & 512) != 0 ? instance.showAuthorInfo : showAuthorInfo, (mask & 1024) != 0 ? instance.createTime : createTime, (mask & 2048) != 0 ? instance.modCount : modCount);
    }

    @NotNull
    public final PoetryDomain copy(@NotNull String id, @NotNull String content, @NotNull String title, @NotNull String dynasty, @NotNull String author, @NotNull String bgColor, float bgAlpha, float fontSize, int textColor, boolean showAuthorInfo, long createTime, @NotNull AtomicInteger modCount) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(dynasty, "dynasty");
        Intrinsics.checkNotNullParameter(author, "author");
        Intrinsics.checkNotNullParameter(bgColor, "bgColor");
        Intrinsics.checkNotNullParameter(modCount, "modCount");
        return new PoetryDomain(id, content, title, dynasty, author, bgColor, bgAlpha, fontSize, textColor, showAuthorInfo, createTime, modCount);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PoetryDomain)) {
            return false;
        }
        PoetryDomain poetryDomain = (PoetryDomain) other;
        // modCount is compared with AtomicInteger's inherited reference equality, so two objects
        // with identical content are equal only when they share one counter object. Floats compare
        // through Float equality, where NaN equals NaN and 0.0 differs from -0.0.
        if (!Intrinsics.areEqual(this.poetryId, poetryDomain.poetryId) || !Intrinsics.areEqual(this.poetryContent, poetryDomain.poetryContent) || !Intrinsics.areEqual(this.poetryTitle, poetryDomain.poetryTitle) || !Intrinsics.areEqual(this.poetryDynasty, poetryDomain.poetryDynasty) || !Intrinsics.areEqual(this.poetryAuthor, poetryDomain.poetryAuthor) || !Intrinsics.areEqual(this.bgColorHex, poetryDomain.bgColorHex) || !Intrinsics.areEqual(Float.valueOf(this.bgAlpha), Float.valueOf(poetryDomain.bgAlpha)) || !Intrinsics.areEqual(Float.valueOf(this.fontSize), Float.valueOf(poetryDomain.fontSize)) || this.textColor != poetryDomain.textColor || this.showAuthorInfo != poetryDomain.showAuthorInfo || this.createTime != poetryDomain.createTime || !Intrinsics.areEqual(this.modCount, poetryDomain.modCount)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields with a multiplier of 31 in the same order as equals. floatToIntBits
        // keeps the hash in line with Float equality, and the counter's identity hash keeps it in
        // line with its reference comparison.
        int result = ((((((((((((((((this.poetryId.hashCode() * 31) + this.poetryContent.hashCode()) * 31) + this.poetryTitle.hashCode()) * 31) + this.poetryDynasty.hashCode()) * 31) + this.poetryAuthor.hashCode()) * 31) + this.bgColorHex.hashCode()) * 31) + Float.floatToIntBits(this.bgAlpha)) * 31) + Float.floatToIntBits(this.fontSize)) * 31) + this.textColor) * 31;
        boolean showAuthorFlag = this.showAuthorInfo;
        if (showAuthorFlag) {
            showAuthorFlag = true;
        }
        // The boolean adds 1 or 0 before the createTime and counter hashes are folded in.
        return ((((result + (showAuthorFlag ? 1 : 0)) * 31) + Long.hashCode(this.createTime)) * 31) + this.modCount.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        return "PoetryDomain(id=" + this.poetryId + ", content=" + this.poetryContent + ", title=" + this.poetryTitle + ", dynasty=" + this.poetryDynasty + ", author=" + this.poetryAuthor + ", bgColor=" + this.bgColorHex + ", bgAlpha=" + this.bgAlpha + ", fontSize=" + this.fontSize + ", textColor=" + this.textColor + ", showAuthorInfo=" + this.showAuthorInfo + ", createTime=" + this.createTime + ", modCount=" + this.modCount + ')';
    }
}
