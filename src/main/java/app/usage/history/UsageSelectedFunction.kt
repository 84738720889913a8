/*
 * Handles the selection of one prepaid usage history entry. It builds an itemised usage request
 * from the fragment's account uuid, service id and usage type, plus the entry's label and start
 * and end dates. That request and the entry's label go into a Bundle. The Bundle is then passed
 * with the itemised usage history destination to navigateWithAnim.
 */
package app.usage.history

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.fragment.findNavController
import app.core.util.navigateWithAnim
import com.dalvevan.mobile.norririx.R
import com.dalvevan.mobile.norririx.usage.history.StrategicPrepaidUsageHistoryAggregationFragment
import com.symetia.android.myt.services.model.PrepaidUsageHistory
import com.symetia.android.myt.services.model.StrategicItemisedUsageHistoryRequest
import java.io.Serializable

/**
 * When a usage history entry is selected navigate to its itemised usage history
 */
class UsageSelectedFunction(val fragment: StrategicPrepaidUsageHistoryAggregationFragment ) : Function2<PrepaidUsageHistory, Boolean, Unit> {
    override fun invoke(prepaidUsageHistory: PrepaidUsageHistory, showOnlyDataTypes: Boolean) {
        // This is looked up before any request is built, so a fragment outside a navigation host
        // fails here, because findNavController throws IllegalStateException.
        val navController = fragment.findNavController()
        // "prepaid" and accountType "Prepaid" differ in case. showOnlyDataTypes is passed as
        // emptyRecords.
        val request = StrategicItemisedUsageHistoryRequest(
                "prepaid",
                fragment.accountUuid,
                fragment.serviceId,
                prepaidUsageHistory.label,
                prepaidUsageHistory.eventStartDate,
                prepaidUsageHistory.eventEndDate,
                fragment.usageType,
                source = "Prepaid",
                emptyRecords = showOnlyDataTypes
        )
        // Arguments of the itemised usage history destination
        val bundle = Bundle()
        // The test depends only on the request class, so each call takes the same branch.
        // Parcelable is checked first, so a class implementing both interfaces is stored with
        // putParcelable.
        if (Parcelable::class.java.isAssignableFrom(StrategicItemisedUsageHistoryRequest::class.java)) {
            bundle.putParcelable("itemisedRequest", request as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(StrategicItemisedUsageHistoryRequest::class.java)) {
            bundle.putSerializable("itemisedRequest", request as Serializable)
        } else {
            // Reached only when the request class implements neither Parcelable nor Serializable.
            throw UnsupportedOperationException(
                    (StrategicItemisedUsageHistoryRequest::class.java.name +
                            " must implement Parcelable or Serializable or must" +
                            " be an Enum."))
        }
        // The label is stored as a separate String key in addition to being inside the request.
        bundle.putString("monthLabel", prepaidUsageHistory.label)
        navController.navigateWithAnim(R.id.strategicPrepaidItemisedUsageHistoryFragment, bundle)
    }
}
