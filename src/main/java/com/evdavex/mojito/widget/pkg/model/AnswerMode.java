/*
 * Defines three repeat periods, weekly, monthly and yearly, with integer codes 1 to 3 from
 * getMode. toString gives each period's label by reading a string resource through StringUtils.
 */
package com.evdavex.mojito.widget.pkg.model;

import com.evdavex.mojito.widget.pkg.R;

import com.blankj.utilcode.util.StringUtils;

import org.jetbrains.annotations.NotNull;

public enum AnswerMode {

    EVERY_WEEK(1),
    EVERY_MONTH(2),
    EVERY_YEAR(3),

    ;

    private final int mode;

    AnswerMode(int mode) {
        this.mode = mode;
    }

    public final int getMode() {
        return mode;
    }

    /**
     * Builds a new array on each call, so a caller can reorder or overwrite it without changing
     * what later callers get.
     */
    public static final AnswerMode[] all() {
        return new AnswerMode[]{EVERY_WEEK, EVERY_MONTH, EVERY_YEAR};
    }

    @NotNull
    @Override
    public String toString() {
        switch (this) {
            case EVERY_WEEK:
                return StringUtils.getString(R.string.every_week);
            case EVERY_MONTH:
                return StringUtils.getString(R.string.every_month);
            case EVERY_YEAR:
                return StringUtils.getString(R.string.every_year);
            // Reached only if a constant is added without its own case; such a constant would show
            // the weekly label.
            default:
                return StringUtils.getString(R.string.every_week);
        }
    }
}
