package app.widget.content;

import e.f.a.d.a.b;

import org.jetbrains.annotations.NotNull;

public final class NumberedItem implements b, MillisProvider {
    public final int value;

    public NumberedItem(int value) {
        this.value = value;
    }

    @Override
    public long getMillis() {
        // The int is widened unchanged and reported as milliseconds: 5 gives 5L.
        return value;
    }

    @Override
    @NotNull
    public String b() {
        return String.valueOf(value);
    }
}
