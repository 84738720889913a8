/*
 * DiffUtil callback that matches old and new items by label, then uses equals on the whole item to
 * decide whether a matched item's contents changed.
 */
package app.support.tile

import androidx.recyclerview.widget.DiffUtil

class  TopicDiffCallback  : DiffUtil.ItemCallback<SupportDataItem>() {

    override fun areContentsTheSame(oldItem: SupportDataItem, newItem: SupportDataItem): Boolean = oldItem == newItem


    override fun areItemsTheSame(oldItem: SupportDataItem, newItem: SupportDataItem) = oldItem.label == newItem.label


}
