package com.evdavex.mojito.widget.pkg.presentation.timer

import app.widget.content.TimerNote
import com.evdavex.mojito.widget.pkg.model.TimerNoteMode

/** Named-argument copy of the Java data class [TimerNote] (its own copy takes every field). */
fun TimerNote.copy(
    name: String = this.name, mode: TimerNoteMode = this.mode, bgColor: String = this.bgColor,
    bgAlpha: Float = this.bgAlpha, textColor: Int = this.textColor,
    startTime: Long = this.startTime, targetTime: Long = this.targetTime,
): TimerNote = copy(name, mode, bgColor, bgAlpha, fontSize, textColor, startTime, targetTime, createTime, updateTime, modCount)
