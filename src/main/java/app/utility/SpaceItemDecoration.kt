/*
 * Item decoration that converts its dp sizes to pixels once, at construction, and pads every row
 * from them so that neighbouring rows share each gap evenly.
 */
package app.utility

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces a list's rows, in dp: [space] between rows, [edge] on the left and right, and [end]
 * after the last row.
 */
class SpaceItemDecoration(context: Context?, space: Int, edge: Int, end: Int) : RecyclerView.ItemDecoration() {
    /**
     * Without a context the density is 1, so the sizes are used as raw pixels.
     */
    private val density = context?.resources?.displayMetrics?.density ?: 1f
    private val space = (space * density).toInt()
    private val edge = (edge * density).toInt()
    private val end = (end * density).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Every row gets half the space below it, and every row but the first gets half above it,
        // so two neighbours add up to the full space; with space 8 at density 2, row 0 gets 16 px
        // on top and 8 below, and the gap to row 1 is 8 plus 8.
        outRect.set(edge, if (position == 0) space else space / 2, edge, space / 2)
        if (position == state.itemCount - 1) outRect.bottom += end
    }
}
