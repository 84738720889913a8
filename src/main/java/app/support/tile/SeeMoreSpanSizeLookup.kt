/*
 * Span lookup for a topic grid keyed by item count. With more than four items, one tile takes two
 * spans: seeMorePosition when expanded, or index itemCount when collapsed. Otherwise parity
 * decides: an even count gives one span each, an odd count widens position 0 to two. A null
 * expanded flag also falls to the parity rules.
 */
package app.support.tile

import androidx.recyclerview.widget.GridLayoutManager
import app.core.util.isEven
/**
 * This operates on adapter position NOT on holder position
 */
class  SeeMoreSpanSizeLookup(
        private val isExpanded: () -> Boolean?,
        private val itemCount: Int,
        private val seeMorePosition: Int) : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int {
        val expanded = isExpanded()
        return when {
            expanded == true && itemCount > 4 && position == seeMorePosition -> 2
            expanded == false && itemCount > 4 && position == itemCount -> 2
            // Also reached when itemCount is over four but the position is not the widened one, so
            // with 7 items and position 0 the result is 2.
            itemCount.isEven() -> 1
            else -> if (position == 0) 2 else 1
        }
    }
}
