/*
 * Orders services collections by size, largest first. A collection with subscriptions is measured
 * by its first subscription's service count, and one without by its own services count. Equal
 * sizes compare as 0.
 */
package app.dashboard.cards

import com.symetia.android.myt.services.model.ServicesCollection

class ServicesCollectionComparator : Comparator<ServicesCollection> {
    override fun compare(o1: ServicesCollection, o2: ServicesCollection) = when {
        // Example: first subscriptions holding 5 and 3 services give -1, so the collection with 5
        // sorts first.
        o1.subscriptions.isNotEmpty() && o2.subscriptions.isNotEmpty() -> {
            // Both collections have subscriptions
            val a: Int = o1.subscriptions[0].services.size
            val b: Int = o2.subscriptions[0].services.size
            when {
                a > b -> -1
                a < b -> 1
                else -> 0
            }
        }
        o1.subscriptions.isEmpty() && o2.subscriptions.isEmpty() -> {
            // Neither collection has subscriptions
            val a = o1.services.size
            val b = o2.services.size
            when {
                a > b -> -1
                a < b -> 1
                else -> 0
            }
        }
        // A mixed pair compares direct services with first-subscription services; for example, 2
        // against 4 gives 1, so the second collection sorts first.
        o1.subscriptions.isEmpty() && o2.subscriptions.isNotEmpty() -> {
            val a = o1.services.size
            val b = o2.subscriptions[0].services.size
            when {
                a > b -> -1
                a < b -> 1
                else -> 0
            }
        }
        o1.subscriptions.isNotEmpty() && o2.subscriptions.isEmpty() -> {
            val a = o1.subscriptions[0].services.size
            val b = o2.services.size
            when {
                a > b -> -1
                a < b -> 1
                else -> 0
            }
        }
        else -> 0
    }
}
