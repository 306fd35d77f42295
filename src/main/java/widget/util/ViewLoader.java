package widget.util;

import androidx.recyclerview.widget.RecyclerView;

import app.util.DimensionUtils;

import org.jetbrains.annotations.NotNull;

public final class ViewLoader {
    /**
     * spacingDp is the spacing in dp around and between the items.
     */
    public static final void addSpacing(@NotNull RecyclerView view, int spacingDp) {
        view.addItemDecoration(new SpaceItemDecoration(DimensionUtils.dp(spacingDp)));
    }

    public static void addSpacing(@NotNull RecyclerView view) {
        addSpacing(view, 8);
    }

    // With flag 1 set in defaultFlags, the spacing given is replaced by 8dp.
    public static void addSpacing(RecyclerView recyclerView, int spacingDp,
                                  int defaultFlags, Object unused) {
        if ((defaultFlags & 1) != 0) {
            spacingDp = 8;
        }
        addSpacing(recyclerView, spacingDp);
    }
}
