/*
 * Mutable holder for an optional prepaid data usage, hashed by object identity.
 */
package app.factory.repository.dispatch

import com.symetia.android.myt.services.model.PrepaidDataUsage

class PrepaidDataUsageHolder {
    var prepaidDataUsage: PrepaidDataUsage? = null
    override fun hashCode(): Int {
        return super.hashCode()
    }
}
