/*
 * Grid span lookup that widens a single position to four spans: the first position while expanded,
 * the last while collapsed. Every other position, and every position when isExpanded returns null,
 * takes one span.
 */
package app.support.tile

import androidx.recyclerview.widget.GridLayoutManager

class  FullWidthSpanSizeLookup(private val isExpanded: () -> Boolean?, private val firstPosition: Int, private val lastPosition: Int) : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int {
        val expanded = isExpanded()
        return when {
            expanded == true && position == firstPosition -> 4
            expanded == false && position == lastPosition -> 4
            else -> 1
        }
    }
}
