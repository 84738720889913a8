package app.ui.divider

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView
import com.dalvevan.mobile.norririx.R

/**
 * Draws the line_divider drawable just below each child the RecyclerView has attached, using the
 * drawable's intrinsic height. Each line runs from the left offset, or the left padding when that
 * offset is 0, to the width minus the right offset or the right padding. No item offsets are
 * added, so the lines are drawn over whatever lies below each child.
 */
class DividerDecoration(context: Context, val leftOffset: Int = 0, val rightOffset: Int = 0) : RecyclerView.ItemDecoration() {

    /**
     * When this is null, onDraw draws nothing.
     */
    var divider: Drawable? = context.getDrawable(R.drawable.line_divider)

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        divider?.let {
            val left = if (leftOffset != 0) leftOffset else parent.paddingLeft
            // The if-expression is what gets subtracted: with rightOffset 0, width 1080 and
            // paddingRight 16, right is 1064.
            val right = parent.width - if (rightOffset != 0) rightOffset else parent.paddingRight
            val childCount = parent.childCount
            for (i in 0..childCount - 1) {
                val child = parent.getChildAt(i)
                val params = child.layoutParams as RecyclerView.LayoutParams
                // Starting below the bottom margin keeps the line out of the child's margin area.
                val top = child.bottom + params.bottomMargin
                val bottom = top + it.intrinsicHeight
                it.setBounds(left, top, right, bottom)
                it.draw(canvas)
            }
        }
    }
}
