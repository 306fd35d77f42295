/*
 * Room entity for table today holding a label, target time, AnswerMode and widget styling, with
 * TodayConvert storing the mode as an Int. Display text comes from TodayHelper via toString, and
 * getMainColor resolves bgColor through WidgetMainColor. Two comparisons coexist: equals and
 * hashCode cover the constructor fields including the in-memory modCount, while same covers id and
 * the persisted fields only.
 */
package com.evdavex.mojito.widget.pkg.model

import android.graphics.Color
import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.blankj.utilcode.util.LogUtils
import com.evdavex.mojito.widget.pkg.R
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import app.widget.content.TodayHelper
import java.util.concurrent.atomic.AtomicInteger

@Keep
@Entity(tableName = "today")
@TypeConverters(value = [TodayConvert::class])
data class Today(
	@ColumnInfo(defaultValue = "") var label: String = "",
	var targetTime: Long = 0,
	var answerMode: AnswerMode = AnswerMode.EVERY_WEEK,
	var bgColor: String = "",
	var bgAlpha: Float = 1f,
	var fontSize: Float = 18f,
	var textColor: Int = Color.WHITE,
	var createTime: Long = 0L,
	var updateTime: Long = 0L,
	@Ignore val modCount: AtomicInteger = AtomicInteger()
) {

	/**
	 * Declared in the body rather than the constructor, so copy() leaves id at 0 and the custom
	 * equals and hashCode ignore it; Room assigns a value on insert while it is 0.
	 */
	@PrimaryKey(autoGenerate = true)
	var id: Long = 0
	/**
	 * Overwrites id, text, mode, color and both timestamps, but leaves bgAlpha, fontSize,
	 * textColor and modCount as they were.
	 */
	fun from(today: Today) {
		label = today.label
		targetTime = today.targetTime
		answerMode = today.answerMode
		bgColor = today.bgColor
		createTime = today.createTime
		updateTime = today.updateTime
		id = today.id
	}

	fun getMainColor() = WidgetMainColor.findByColor(bgColor)


	override fun toString(): String {
		return "Today(q='${TodayHelper.questionText(this)}', a='${TodayHelper.todayAnswerText(this)}'," +
				" answerMode='$answerMode', targetTime=$targetTime, formatTargetTime='${TodayHelper.targetDateText(this)}')"
	}

	/**
	 * Bumps a counter that Room ignores, so it lives only in memory, then logs the object through
	 * toString, which queries TodayHelper.
	 */
	fun update() {
		modCount.incrementAndGet()
		LogUtils.i(this)
	}

	companion object {
		/**
		 * id stays 0 and answerMode takes its default EVERY_WEEK.
		 */
		fun createExample(): Today {
			return Today(
				label = StringUtils.getString(R.string.example_today),
				targetTime = 6L,
				bgColor = WidgetMainColor.getDefaultColor(),
				bgAlpha = 1f,
				fontSize = 18f,
				textColor = Color.WHITE,
				createTime = TimeUtils.getNowMills(),
				updateTime = TimeUtils.getNowMills()
			)
		}
	}

	/**
	 * modCount is compared with ==, and AtomicInteger keeps Object identity equality, so two
	 * instances are equal only if they share one counter object, as copy() does.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is Today) return false
		if (label != other.label) return false
		if (targetTime != other.targetTime) return false
		if (answerMode != other.answerMode) return false
		if (bgColor != other.bgColor) return false
		if (bgAlpha != other.bgAlpha) return false
		if (fontSize != other.fontSize) return false
		if (textColor != other.textColor) return false
		if (createTime != other.createTime) return false
		return updateTime == other.updateTime && modCount == other.modCount
	}

	override fun hashCode(): Int {
		var result = label.hashCode()
		result = 31 * result + targetTime.hashCode()
		result = 31 * result + answerMode.hashCode()
		result = 31 * result + bgColor.hashCode()
		result = 31 * result + bgAlpha.hashCode()
		result = 31 * result + fontSize.hashCode()
		result = 31 * result + textColor
		result = 31 * result + createTime.hashCode()
		result = 31 * result + updateTime.hashCode()
		result = 31 * result + modCount.hashCode()
		return result
	}

	/**
	 * Compares id plus every persisted column and skips modCount, so separately created instances
	 * can match.
	 */
	fun same(today: Today): Boolean {
		return id == today.id
				&& label == today.label
				&& targetTime == today.targetTime
				&& answerMode == today.answerMode
				&& bgColor == today.bgColor
				&& createTime == today.createTime
				&& updateTime == today.updateTime
				&& bgAlpha == today.bgAlpha
				&& fontSize == today.fontSize
				&& textColor == today.textColor
	}


}
