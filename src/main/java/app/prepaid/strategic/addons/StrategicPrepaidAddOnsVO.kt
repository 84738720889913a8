/*
 * An immutable snapshot of one add-ons section: its item type, the applied and available add-ons,
 * and flags for loading, error and network-error states plus last-updated text.
 */
package app.prepaid.strategic.addons

import com.dalvevan.mobile.norririx.serviceplan.prepaid.strategicaddons.StrategicPrepaidItemType
import com.symetia.android.myt.services.model.Service
import com.symetia.android.myt.services.model.StrategicPrepaidAvailableAddOns
import com.symetia.android.myt.services.model.StrategicPrepaidItems

/**
 * Only itemType, service and isLoggedIn are required; the lists default to empty and longCacheData
 * to null.
 */
data class StrategicPrepaidAddOnsVO(
    val itemType: StrategicPrepaidItemType,
    val strategicPrepaidAppliedAddOns: List<StrategicPrepaidItems> = emptyList(),
    val strategicPrepaidAvailableAddOns: List<StrategicPrepaidAvailableAddOns> = emptyList(),
    val service: Service,
    val isLoggedIn: Boolean,
    val showLoader: Boolean = false,
    val showError: Boolean = false,
    val isNetworkError: Boolean = false,
    val lastUpdatedText: String? = null,
    val longCacheData: Boolean? = null
)
