/*
 * Wraps an int for a wheel picker: provideText shows it as decimal text, and getDay returns the
 * same number as a long.
 */
package app.widget.content;

import com.github.gzuliyujiang.wheelview.contract.TextProvider;

import org.jetbrains.annotations.NotNull;

public final class NumberedItem implements TextProvider, MillisProvider {
    public final int value;

    public NumberedItem(int value) {
        this.value = value;
    }

    @Override
    public long getDay() {
        // The int is widened unchanged: 5 gives 5L.
        return value;
    }

    @Override
    @NotNull
    public String provideText() {
        return String.valueOf(value);
    }
}
