/*
 * One support tile: resource IDs for its text, icon and description, plus its type.
 */
package app.support.tile

data class SupportTile(
    val tileText: Int,
    val tileIcon: Int,
    val tileDescription: Int,
    val type: String)
