/*
 * Lists two timer note modes, TOTAL with format 0 and COUNT_DOWN with format 1. all() returns both
 * in a new array.
 */
package com.evdavex.mojito.widget.pkg.model;

/**
 * 计时小记
 *
 */
public enum TimerNoteMode {

    TOTAL(0),
    COUNT_DOWN(1),

    ;

    private final int format;

    TimerNoteMode(int format) {
        this.format = format;
    }

    public final int getFormat() {
        return format;
    }

    public static final TimerNoteMode[] all() {
        return new TimerNoteMode[]{TOTAL, COUNT_DOWN};
    }

}
