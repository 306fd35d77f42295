/*
 * Gives every item offsets so that the gaps between items equal the gaps at the edges, in lists
 * and grids of either orientation.
 */
package widget.util

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Adds [spacingDp] of empty space between the items and at the list's edges (no divider line). */
fun RecyclerView.addSpacing(spacingDp: Int = 8) = ViewLoader.addSpacing(this, spacingDp)

/** Equal space around every item: full space at the edges, shared between neighbours. */
class SpaceItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val manager = parent.layoutManager
        // Any manager that is not a grid counts as one column, and any manager that is not linear
        // counts as vertical.
        val span = (manager as? GridLayoutManager)?.spanCount ?: 1
        val vertical = (manager as? LinearLayoutManager)?.orientation != RecyclerView.HORIZONTAL
        val column = position % span
        // With space 9 over 3 columns, column 0 gets 9 and 3, column 1 gets 6 and 6, and column 2
        // gets 3 and 9, so every inner gap is 9.
        val across = space - column * space / span
        val acrossEnd = (column + 1) * space / span
        val first = position < span
        if (vertical) {
            outRect.set(across, if (first) space else 0, acrossEnd, space)
        } else {
            outRect.set(if (first) space else 0, across, space, acrossEnd)
        }
    }
}
