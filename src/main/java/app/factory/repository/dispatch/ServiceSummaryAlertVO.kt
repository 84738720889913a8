/*
 * Holds what one summary alert strip shows: its type, text, call-to-action label and icon.
 */
package app.factory.repository.dispatch

import com.dalvevan.mobile.norririx.serviceplan.summary.AlertDestType
import com.symetia.android.myt.views.StripType

/**
 * When omitted, the destination id and spanned text are null, the span color is 0, underline is on
 * and the destination type is DEFAULT_CTA.
 */
data class ServiceSummaryAlertVO(val alertType: StripType, val alertText: String, val alertCtaText: String,val alertIcon:Int, val alertClickDestId: Int? = null ,val spannedText: String? = null, val spanColor : Int = 0 , val showUnderline :Boolean = true,val alertClickDestType : AlertDestType = AlertDestType.DEFAULT_CTA)
