/*
 * Row types for SupportTileAdapter: a tile labelled by its type, or a footer labelled by its
 * seeMore state.
 */
package app.support.tile

sealed class SupportDataItem {
  abstract val label: String

  data class SupportTileItem(val supportTile: SupportTile) : SupportDataItem() {
    override val label: String = supportTile.type
  }

  data class Footer(val seeMore: Boolean) : SupportDataItem() {
    override val label: String = if (seeMore) "Show More" else "Show  Less"
  }
}
