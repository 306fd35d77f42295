package app.widget.content;

import com.evdavex.mojito.widget.pkg.model.AnswerMode;

import e.f.a.d.a.b;

import org.jetbrains.annotations.NotNull;

public final class AnswerModeItem implements b {
    @NotNull
    public final AnswerMode mode;

    public AnswerModeItem(@NotNull AnswerMode mode) {
        this.mode = mode;
    }

    /**
     * The returned text is the mode's toString, so changing that changes what this item reports.
     */
    @Override
    @NotNull
    public String b() {
        return mode.toString();
    }

    @NotNull
    public final AnswerMode getMode() {
        return mode;
    }
}
