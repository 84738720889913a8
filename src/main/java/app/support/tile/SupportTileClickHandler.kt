/*
 * Wraps the callback that receives a clicked tile's type string.
 */
package app.support.tile

class SupportTileClickHandler(val itemClickListener: (String) -> Unit)
