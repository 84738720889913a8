package app.support.tile

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AddFooterAndSubmitListJob(
    private val adapter: SupportTileAdapter,
    private val tiles: List<SupportTile>?,
    private val hasFooter: Boolean,
    private val footerSeeMore: Boolean
) {

  // Builds the item list here and hands it to the adapter on the main thread.
  suspend fun run() {
    val itemTilesList =
        when {
          // When hasFooter is set, the footer always goes last, after every tile.
          tiles != null && hasFooter ->
              tiles.map(SupportDataItem::SupportTileItem) + SupportDataItem.Footer(
                  footerSeeMore)
          tiles != null -> tiles.map(SupportDataItem::SupportTileItem)
          else -> null
        }
    // submitList runs on the main thread. Null tiles submit nothing, so the current list stays.
    withContext(Dispatchers.Main) { itemTilesList?.let { adapter.submitList(it) } }
  }
}
