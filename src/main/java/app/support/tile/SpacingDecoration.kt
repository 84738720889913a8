/*
 * Sets per-tile item offsets for the topic grid. The rules depend on the device type, on a font
 * scale above 1.2, on the column count and on an expanded flag. getItemOffsets rebuilds four
 * scratch fields from zero on each call and copies them into outRect at the end. Tablets split
 * tiles into a top row and lower rows. Phones split on font scale and use lastIndex, which is 4 or
 * 3 by column parity, as the tile whose spacing changes with the expanded state.
 */
package app.support.tile

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView
import app.image.glide.isTablet
import app.core.util.isEven
class  SpacingDecoration(
        context: Context,
        @DimenRes spacingResId: Int,
        columns: Int,
        seeMoreTopics: () -> Boolean) : RecyclerView.ItemDecoration() {

    private val spacing = context.resources.getDimensionPixelSize(spacingResId)

    private var columns: Int? = columns

    /**
     * Read once at construction; later answers from seeMoreTopics are not seen by this decoration.
     */
    private var expanded: Boolean = seeMoreTopics()

    /**
     * Scratch state shared across calls; it is zeroed before each computation, so no value leaks
     * from the previous child.
     */
    private var left = 0
    private var top = 0
    private var right = 0
    private var bottom = 0
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {

        // A view with no adapter position yields RecyclerView.NO_POSITION (-1), which then runs
        // through the same rules as any index.
        val position = parent.getChildAdapterPosition(view)

        this.left = 0
        this.top = 0
        this.right = 0
        this.bottom = 0

        val context = parent.context
        val columnCount = columns
        // With a null context or column count all four offsets stay 0.
        if (context != null && columnCount != null) {
            val resources = context.resources
            val fontScale = resources.configuration.fontScale

            if (context.isTablet()) {
                // TABLET: top row
                if (columnCount == 1 && position == 0 || if (fontScale > 1.2f) position >= 0 && 1 >= position && columnCount >= 2 else position >= 0 && 4 > position) {
                    this.right = spacing
                    // Only the first tile of a multi-column top row gets left spacing, so the
                    // grid's left edge is spaced once.
                    if (columnCount > 1 && 0 == position) {
                        this.left = spacing
                    }
                } else {
                    // Lower rows
                    this.right = spacing
                    // Lower rows always get top and right spacing; the left side depends on where
                    // the row starts.
                    this.top = spacing

                    if (fontScale > 1.2f) {
                        // Large font scale: left spacing on even positions
                        if (position.isEven()) {
                            this.left = spacing
                        }
                    } else {
                        // Default font scale: left spacing on every fourth position
                        if (position % 4 == 0) {
                            this.left = spacing
                        }
                    }

                    // See more expanded, position 4, no padding
                    if (expanded && position == 4) {
                        this.left = 0
                        this.right = 0
                    }

                    if (!expanded && position == columnCount) {
                        this.left = 0
                        this.right = 0
                    }
                }

            } else {
                // PHONE
                val lastIndex = if (columnCount.isEven()) 4 else 3

                // Large font stacks tiles with bottom spacing only; the cases below clear or add
                // to it.
                if (fontScale > 1.2f) {
                    // Large font scale
                    this.left = 0
                    this.right = 0
                    this.bottom = spacing
                    this.top = 0

                    // Parsed as (expanded && position == lastIndex) || position == lastIndex - 1,
                    // so index lastIndex - 1 always loses its bottom spacing. Example: even
                    // columns, position 3 gives bottom 0 in both states.
                    if ((expanded && position == lastIndex) || position == lastIndex - 1) {
                        this.bottom = 0
                    }

                    // Likewise position columnCount - 1 loses its bottom spacing whatever the
                    // expanded state.
                    if (!expanded && position == columnCount || position == columnCount - 1) {
                        this.bottom = 0
                    }

                    // When collapsed, the tile at lastIndex gets top spacing instead.
                    if (!expanded) {
                        if (columnCount.isEven()) {
                            if (position == 4) this.top = spacing
                        } else {
                            if (position == 3) this.top = spacing
                        }
                    }

                } else {
                    // Top
                    if (columnCount.isEven()) {
                        // Even counts space positions 2 through columnCount - 1; odd counts start
                        // at 1 and skip lastIndex while expanded.
                        if (position in 2 until columnCount) this.top = spacing
                    } else {
                        if (position in 1 until columnCount && (position != lastIndex || !expanded)) this.top = spacing
                    }

                    // Horizontal
                    if (columnCount.isEven()) {
                        if ((position + 2).isEven()) {
                            // Integer division: a spacing of 9 px gives 4 px on this side.
                            this.right = spacing / 2

                            if (expanded && position == lastIndex) {
                                // Without this. these still assign the scratch fields, as no
                                // locals shadow them.
                                top = 0
                                right = 0
                            }
                            if (!expanded && position == columnCount) {
                                this.top = 0
                                this.right = 0
                            }
                        } else {
                            this.left = spacing / 2
                        }
                    } else {
                        if (position > 0 && !position.isEven()) {
                            // Odd column counts: positions above 0 that fail isEven get right half
                            // spacing, except lastIndex while expanded and position columnCount.
                            if ((position == lastIndex && expanded) || position == columnCount) {
                                // no padding
                            } else {
                                this.right = spacing / 2
                            }
                        } else {
                            // All other positions get left half spacing, except position 0 and
                            // lastIndex while expanded.
                            if ((position == lastIndex && expanded) || position == 0) {
                                // no padding
                            } else {
                                this.left = spacing / 2
                            }
                        }
                    }
                }
            }
        }

        outRect.set(this.left, this.top, this.right, this.bottom)

    }
}
