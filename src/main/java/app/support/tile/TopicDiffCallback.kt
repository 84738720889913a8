package app.support.tile

import i0.t.b.n

/**
 * Items are the same when their labels match, and their contents match when the items are equal.
 */
class  TopicDiffCallback  : n.d<SupportDataItem>() {

    override fun a(oldItem: SupportDataItem, newItem: SupportDataItem): Boolean = oldItem == newItem


    override fun b(oldItem: SupportDataItem, newItem: SupportDataItem) = oldItem.label == newItem.label


}
