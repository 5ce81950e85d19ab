/*
 * A RecyclerView decoration that pads only the two outer ends of the list.
 */
package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Adds the start inset above the first item and the end inset below the last one; a null inset
 * adds nothing at that end.
 */
class InsetItemDecoration(
    private val startInset: Int?,
    private val endInset: Int?,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Views with no adapter position, such as ones being removed, get no inset.
        if (position == RecyclerView.NO_POSITION) return
        if (position == 0) startInset?.let { outRect.top = it }
        // This is not an else-if: with a single item, position 0 is also itemCount - 1 and gets
        // both insets.
        if (position == state.itemCount - 1) endInset?.let { outRect.bottom = it }
    }
}
