package widget.util;

import androidx.recyclerview.widget.RecyclerView;

import app.util.DimensionUtils;

import org.jetbrains.annotations.NotNull;

public final class ViewLoader {
    /**
     * maxKeepSize is the spacing in dp around and between the items.
     */
    public static final void loadInto(@NotNull RecyclerView view, int maxKeepSize) {
        view.addItemDecoration(new SpaceItemDecoration(DimensionUtils.dp(maxKeepSize)));
    }

    public static void loadInto(@NotNull RecyclerView view) {
        loadInto(view, 8);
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
