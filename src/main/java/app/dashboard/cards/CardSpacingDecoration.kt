package app.dashboard.cards

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalvevan.mobile.norririx.serviceplan.CardType

/**
 * Each item gets spacing above and below by default. The first item gets edgeSpacing on top, and
 * the last item gets edgeSpacing below.
 */
class CardSpacingDecoration(
    private val edgeSpacing: Int,
    private val spacing: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect, view: View,
        parent: RecyclerView, state: RecyclerView.State
    ) {
        var spacingBottom = spacing
        var spacingTop = spacing

        // NO_POSITION (-1) falls through to the else branch.
        when (parent.getChildAdapterPosition(view)) {
            0 -> {
                // No offset applied if the first item is a change order card
                val isStatusBar = CardType.CHANGE_ORDER.ordinal == (parent.adapter as? ServicesAdapter)?.getItemViewType(0)
                if (isStatusBar) {
                    spacingTop = 0
                    spacingBottom = 0
                } else {
                    spacingTop = edgeSpacing
                    if (parent.adapter?.itemCount == 1) spacingBottom = edgeSpacing
                }
            }
            1 -> {
                // Only bottom offset on the second card if the first card is a change order card
                val isStatusBar = CardType.CHANGE_ORDER.ordinal == (parent.adapter as? ServicesAdapter)?.getItemViewType(0)
                if (isStatusBar) {
                    // The card after a change order card gets no top gap.
                    spacingTop = 0
                } else {
                    spacingTop = spacing
                }
                if (parent.adapter?.itemCount == 2) spacingBottom = edgeSpacing
            }
            else -> {
                // Edge offset below the last item
                val adapter = parent.adapter
                // This is only reached from position 2 on; positions 0 and 1 set their own bottom
                // edge spacing above. With 5 items, position 4 gets it.
                if (adapter != null && parent.getChildAdapterPosition(view) == adapter.itemCount - 1) {
                    spacingBottom = edgeSpacing
                }
            }
        }

        outRect.set(0, spacingTop, 0, spacingBottom)
    }
}
