/*
 * Room type converter pair: a TimerNoteMode is stored as its integer format, and a stored integer
 * is mapped back by scanning the mode values for the first one with a matching format.
 */
package app.widget.content;

import androidx.room.TypeConverter;

import com.evdavex.mojito.widget.pkg.model.TimerNoteMode;

import java.util.NoSuchElementException;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class TimerNoteConverter {
	@TypeConverter
    public final int toFormat(@NotNull TimerNoteMode mode) {
        Intrinsics.checkNotNullParameter(mode, "mode");
        return mode.getFormat();
    }
    @TypeConverter
	@NotNull
    public final TimerNoteMode fromFormat(int value) {
        for(TimerNoteMode element : TimerNoteMode.values()) {
            if (element.getFormat() == value) {
                return element;
            }
        }
        // Reached only when no mode matches, so an unknown stored integer throws instead of
        // yielding null.
        throw new NoSuchElementException("Array contains no element matching the predicate.");
    }
}
