/*
 * Shows support tiles in a RecyclerView, optionally followed by a footer button, as a ListAdapter
 * that diffs with TopicDiffCallback. Callers pass tiles to addFooterAndSubmitList, which builds
 * the row list on a background coroutine and submits it on the main thread. Each row's
 * SupportDataItem case gives its view type, which picks the layout in onCreateViewHolder. Binding
 * then fills in the tile or footer and attaches click listeners, and each tile sends its type
 * through SupportTileClickHandler.
 */
package app.support.tile

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.FrameLayoutCardBinding
import app.ui.binding2.ActionFrameBinding
import com.dalvevan.mobile.norririx.R
import com.symetia.android.myt.views.IconWithTitleView
import com.symetia.designsystem.buttons.ActionButton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SupportTileAdapter(private val itemClickListener: SupportTileClickHandler) :
    ListAdapter<SupportDataItem, RecyclerView.ViewHolder>(TopicDiffCallback()) {

  /**
   * Default-dispatcher scope that runs the list-building jobs off the main thread.
   */
  private val scope = CoroutineScope(Dispatchers.Default)

  /**
   * Builds the tile list, with a footer last when hasFooter is set, off the main thread and submits
   * it (AddFooterAndSubmitListJob). Returns footerSeeMore, the footer state just submitted.
   */
  fun addFooterAndSubmitList(tiles: List<SupportTile>?, hasFooter: Boolean, footerSeeMore: Boolean): Boolean {
    // The launch returns at once, so the list is not yet submitted when this method returns; with
    // null tiles the job submits nothing and the current list stays.
    scope.launch { AddFooterAndSubmitListJob(this@SupportTileAdapter, tiles, hasFooter, footerSeeMore).run() }
    return footerSeeMore
  }

  override fun getItemViewType(position: Int): Int {
    // Must agree with onCreateViewHolder, which tests the literal 1 for the footer and treats any
    // other type as a tile.
    return when (getItem(position)) {
      is SupportDataItem.Footer -> TYPE_FOOTER
      is SupportDataItem.SupportTileItem -> TYPE_TILE
    }
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    when (holder) {
      is TileViewHolder -> {
        val item = getItem(position) as SupportDataItem.SupportTileItem
        val clickListener = itemClickListener

        with(holder.binding.root.context.resources) {
          with(holder.supportTileView) {
            setTextStyle(R.style.HeadingD)
            setImage(item.supportTile.tileIcon)
            setText(getString(item.supportTile.tileText))
            setContentDescription(getString(item.supportTile.tileDescription))
          }
          // Each bind makes a new listener that carries this row's item, so a recycled view
          // reports the right tile.
          holder.tileCard.setOnClickListener(TileClickListener(clickListener, item))
          // Tiles slide in from the right, each one a little later than the one before.
          ObjectAnimator.ofFloat(holder.helpLayout, View.TRANSLATION_X, 40f, 0f)
              .also { animator ->
                AnimatorSet().apply {
                  play(animator)
                  // The slide moves from 40 px to 0 and lasts 600 ms plus 80 ms per position: 600
                  // ms at row 0 and 1000 ms at row 5. It restarts on every bind, including rebinds
                  // while scrolling.
                  duration = 600 + (80L * position)
                  start()
                }
              }
        }
      }
      is FooterViewHolder -> {
        val item = getItem(position) as SupportDataItem.Footer
        with(holder.binding.root.context.resources) resources@{
          with(holder.seeMoreButton) {
            text =
                if (item.seeMore) getString(R.string.support_tile_see_more_topics)
                else getString(R.string.support_tile_see_less_topics)
            // this@resources is the Resources from the outer with, since the inner receiver is the
            // button.
            setOnClickListener(FooterClickListener(item, this@resources))
          }
        }
      }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
      when (viewType) {
        // 1 is TYPE_FOOTER; the footer layout's root must be a FrameLayout.
        1 -> {
          val view =
              LayoutInflater.from(parent.context)
                  .inflate(R.layout.support_tile_footer, parent, false)
          val seeMoreCta =
              view.findViewById<ActionButton>(R.id.seeMoreCta)
                  ?: throw NullPointerException(
                      "Missing required view with ID: " +
                          view.resources.getResourceName(R.id.seeMoreCta))
          FooterViewHolder(ActionFrameBinding(view as FrameLayout, seeMoreCta))
        }
        else -> {
          val view =
              LayoutInflater.from(parent.context)
                  .inflate(R.layout.item_tile_get_help, parent, false)
          // The tile layout's root must be a FrameLayout, and a missing child view throws with its
          // resource name.
          val layout = view as FrameLayout
          val supportTile =
              view.findViewById<IconWithTitleView>(R.id.supportTile)
                  ?: throw NullPointerException(
                      "Missing required view with ID: " +
                          view.resources.getResourceName(R.id.supportTile))
          val supportTilesCard =
              view.findViewById<CardView>(R.id.supportTilesCard)
                  ?: throw NullPointerException(
                      "Missing required view with ID: " +
                          view.resources.getResourceName(R.id.supportTilesCard))
          TileViewHolder(FrameLayoutCardBinding(layout, layout, supportTile, supportTilesCard))
        }
      }

  class TileViewHolder(val binding: FrameLayoutCardBinding) :
      RecyclerView.ViewHolder(binding.root) {
    /**
     * getHelpLayout is looked up here rather than taken from the binding; it is the view the bind
     * animation moves.
     */
    val helpLayout: FrameLayout = itemView.findViewById(R.id.getHelpLayout)
    val supportTileView: IconWithTitleView = itemView.findViewById(R.id.supportTile)
    val tileCard: CardView = itemView.findViewById(R.id.supportTilesCard)
  }

  class FooterViewHolder(val binding: ActionFrameBinding) :
      RecyclerView.ViewHolder(binding.root) {
    val seeMoreButton: ActionButton = itemView.findViewById(R.id.seeMoreCta)
  }

  companion object {
    const val TYPE_TILE = 0
    const val TYPE_FOOTER = 1
  }
}
