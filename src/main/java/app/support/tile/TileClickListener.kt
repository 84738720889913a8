/*
 * Click listener for one tile row; on click it passes the tile's type to the handler's callback.
 */
package app.support.tile

import android.view.View

class TileClickListener(
    private val itemClickListener: SupportTileClickHandler,
    private val tileItem: SupportDataItem.SupportTileItem,

) : View.OnClickListener {
  override fun onClick(view: View?) {
    itemClickListener.itemClickListener(tileItem.supportTile.type)
  }
}
