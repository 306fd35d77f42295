/*
 * Converts AnswerMode to and from its Int mode for Room; toMode throws NoSuchElementException when
 * no value matches.
 */
package com.evdavex.mojito.widget.pkg.model

import androidx.annotation.Keep
import androidx.room.TypeConverter

@Keep
class TodayConvert {

	@TypeConverter
	fun fromMode(mode: AnswerMode): Int {
		return mode.mode
	}

	@TypeConverter
	fun toMode(mode: Int): AnswerMode {
		return AnswerMode.values().first {
			it.mode == mode
		}
	}

}
