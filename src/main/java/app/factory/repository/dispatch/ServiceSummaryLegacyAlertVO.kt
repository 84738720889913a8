/*
 * Holds the text and message type of one legacy prepaid alert.
 */
package app.factory.repository.dispatch

import com.symetia.android.myt.views.MessageType

data class ServiceSummaryLegacyAlertVO(val alertText: String, val alertType: MessageType)
