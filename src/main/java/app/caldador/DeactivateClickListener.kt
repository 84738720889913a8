/*
 * Handles a tap on the turn-off control by first checking how close the plan's recharge expiry is.
 * If expiry is now or at most 24 hours away, it shows a critical one-button dialog and logs an
 * analytics event. Otherwise it shows a confirmation dialog that carries the formatted expiry
 * date, with a DeactivateDialogCallback for the current service as its listener. When the plan or
 * its expiry date is null, the check is skipped and neither dialog appears.
 */
package app.caldador

import com.dalvevan.mobile.norririx.serviceplan.prepaid.caldador.ManageCaldaDorFragment
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import com.dalvevan.mobile.norririx.R
import com.symetia.android.myt.services.util.DateFormat
import com.symetia.designsystem.util.Dialogs
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 *
 * OnClickListener based on the [ManageCaldaDorFragment] instance.
 *
 * @see View.OnClickListener
 */
class DeactivateClickListener(private val fragment: ManageCaldaDorFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        val expiryDate = fragment.service.plan?.rechargeExpiryDate
        // This is the window in hours. It is compared with the whole hours, truncated, that remain
        // until expiry.
        val autoLimitValue = 24.toLong() // recharge expiry limit in hours
        var withInCaldaDorTime  = false

        expiryDate?.let {
            val currentCal: Calendar = Calendar.getInstance()
            val currentTime: Date = currentCal.time

            // validTime is 1 when the expiry falls inside the window and -1 otherwise; only 1
            // blocks turning off.
            val validTime: Long = if (expiryDate.compareTo(currentTime) == 0) {
                1 //return since the current time same as expiry time
            } else if (!expiryDate.after(currentTime)) {
                -1 //return since rechargeExpiryDate is not in the future
            } else {
                //calculate the duration between current time and expiry time
                val diff: Long = expiryDate.time - currentTime.time
                // toHours truncates, so 23h59m left gives 23. minutes is the remainder from 0 to
                // 59, because diff is positive on this branch.
                val hours: Long = TimeUnit.MILLISECONDS.toHours(diff)
                val minutes: Long =  TimeUnit.MILLISECONDS.toMinutes(diff) -  TimeUnit.HOURS.toMinutes(hours)
                // For example, 24h00m30s left gives hours 24 and minutes 0, so it still counts as
                // inside. 24h01m gives minutes 1 and falls through to -1.
                if (hours == autoLimitValue && minutes <= 0) {
                    //expiry time is exactly at the caldador limit
                    1
                } else if (hours in 0..autoLimitValue - 1 && minutes >= 0) {
                    //current time is within limit (e.g. 0-23hrs and 0-60mins)
                    1
                } else {
                    -1
                }
            }
            withInCaldaDorTime = validTime == 1L
        }

        // This is the blocking path: expiry is at most 24 hours away, so the user is told auto
        // recharge cannot be turned off now.
        if (withInCaldaDorTime) {
            val title = fragment.getString(R.string.unable_to_turn_off_auto_recharge_title)
            val message = fragment.getString(R.string.unable_to_turn_off_auto_recharge_message)
            val dialogs = Dialogs()
            // The button text comes from the platform's own resources, not the app's.
            val okText = Resources.getSystem().getString(android.R.string.ok)
            val bundle = Bundle()
            bundle.putString("param_title", title)
            bundle.putString("param_message", message)
            bundle.putString("param_preferred_action_text", okText)
            bundle.putString("param_secondary_action_text", null)
            bundle.putInt("param_dialog_type", Dialogs.Companion.DialogTypes.CRITICAL.type)
            dialogs.arguments = bundle
            // This dialog is shown on the fragment's parent manager, whereas the confirmation
            // dialog below uses the activity's manager.
            dialogs.show(fragment.parentFragmentManager, "Dialogs")
            fragment.analyticsTracker.trackScreenLoaded(screenName = fragment.resources.getString(R.string.manage_automatic_recharge),
                    componentName = "Deactivate Auto recharge error - Recharge expiry within 24 hrs")

        } else {
            val serviceId = fragment.service.serviceId
            val rechargeExpiryDate = fragment.service.plan?.rechargeExpiryDate
            // With no expiry date no confirmation appears, so deactivation cannot be requested
            // from this listener.
            if (rechargeExpiryDate != null) {
                val title = fragment.getString(R.string.are_you_sure_label)
                val formattedDate = try {
                    // The date in the message uses the SERVICES_DAY_MONTH_YEAR pattern in the
                    // device locale.
                    SimpleDateFormat(DateFormat.SERVICES_DAY_MONTH_YEAR.it, Locale.getDefault()).format(rechargeExpiryDate)
                } catch (e: ParseException) {
                    ""
                }
                val message = fragment.getString(R.string.are_you_sure_you_want_to_turn_off_your_auto_recharge, formattedDate)
                val turnOffText = fragment.getString(R.string.turn_off_auto_recharge)
                val dialogs = Dialogs()
                val cancelText = Resources.getSystem().getString(android.R.string.cancel)
                val bundle = Bundle()
                bundle.putString("param_title", title)
                bundle.putString("param_message", message)
                bundle.putString("param_preferred_action_text", turnOffText)
                bundle.putString("param_secondary_action_text", cancelText)
                bundle.putInt("param_dialog_type", Dialogs.Companion.DialogTypes.CONFIRMATION.type)
                dialogs.arguments = bundle
                // The callback keeps the serviceId read above and sends the deactivation request
                // from its secondary action.
                dialogs.setListener(DeactivateDialogCallback(fragment, serviceId))
                dialogs.show(fragment.requireActivity().supportFragmentManager, "turn_off_auto_recharge")
            }
        }
    }
}
