/*
 * Wraps an AnswerMode so a wheel picker can list it: provideText shows the mode's toString, and
 * getMode returns the wrapped value once one is picked.
 */
package app.widget.content;

import com.evdavex.mojito.widget.pkg.model.AnswerMode;

import com.github.gzuliyujiang.wheelview.contract.TextProvider;

import org.jetbrains.annotations.NotNull;

public final class AnswerModeItem implements TextProvider {
    @NotNull
    public final AnswerMode mode;

    public AnswerModeItem(@NotNull AnswerMode mode) {
        this.mode = mode;
    }

    @Override
    @NotNull
    public String provideText() {
        return mode.toString();
    }

    @NotNull
    public final AnswerMode getMode() {
        return mode;
    }
}
