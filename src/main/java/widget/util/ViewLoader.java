package widget.util;

import androidx.recyclerview.widget.RecyclerView;

import e.e.a.g_2;

import org.jetbrains.annotations.NotNull;

public final class ViewLoader {
    /**
     * maxKeepSize goes to f as its first argument, always paired with 1.
     */
    public static final void loadInto(@NotNull RecyclerView view, int maxKeepSize) {
        g_2.a(view.getContext()).f(maxKeepSize, 1).d().e().a().b().b(view);
    }

    // bit 1 of the mask selects the default size
    public static void loadInto(RecyclerView recyclerView, int maxKeepSize,
                                int mask, Object handler) {
        // When this bit is set the caller's size is discarded and 8 is used.
        if ((mask & 1) != 0) {
            maxKeepSize = 8;
        }
        loadInto(recyclerView, maxKeepSize);
    }
}
