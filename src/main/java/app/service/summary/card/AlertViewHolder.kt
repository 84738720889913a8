/*
 * Renders the service summary alert into the second information label and wires its CTA and inline
 * links to events on the view model's event queue. When the summary has no alert, bind does
 * nothing. DEFAULT_CTA and RECHARGE_NOW_CTA destinations post a navigation event with index 0,
 * while other destination types pass the destination id as the index. Matched link text in the
 * message posts ALERT_INFO_CLICK.
 */
package app.service.summary.card

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.UnderlineSpan
import androidx.core.content.ContextCompat
import app.base.BaseFragment
import app.ui.binding2.InfoLabelPairBinding
import app.image.glide.ViewUtils
import app.factory.repository.dispatch.ServiceSummaryAlertEvent
import app.factory.repository.dispatch.ServiceSummaryAlertVO
import app.factory.repository.dispatch.ServiceSummaryEvent
import app.factory.repository.dispatch.ServiceSummaryVO
import com.dalvevan.mobile.norririx.serviceplan.summary.AlertDestType
import app.dashboard.holders.ViewModelHolder
import com.dalvevan.mobile.norririx.serviceplan.summary.ServiceSummaryEventType
import com.symetia.android.myt.views.InformationLabelWithCtaView
import java.util.regex.Pattern

class AlertViewHolder(
    fragment: BaseFragment,
    private val binding: InfoLabelPairBinding
) : ViewModelHolder(fragment, binding.root) {

    override fun bind(data: ServiceSummaryVO) {
        // Labelling this block alert lets the nested code reach the alert as this@alert, while
        // plain this refers to the label.
        data.serviceSummaryAlertVO?.run alert@{
            binding.secondLabel.run {
                setAlertIcon(alertIcon)
                setStripColor(alertType)
                setMessageText(alertText)
                if (alertCtaText.isNotBlank()) {
                    setCtaLabel(alertCtaText)
                    when (alertClickDestType) {
                        AlertDestType.DEFAULT_CTA,
                        AlertDestType.RECHARGE_NOW_CTA -> {
                            setCtaOnClickListener(
                                AlertCtaClickListener(this@AlertViewHolder, this, this@alert)
                            )
                        }
                        else -> {
                            // A null destination id leaves the CTA without a click listener.
                            alertClickDestId?.let {
                                setCtaOnClickListener(
                                    CtaNavigationClickListener(
                                        it.toInt(),
                                        this@AlertViewHolder, this, this@alert
                                    )
                                )
                            }
                        }
                    }
                }
                // spannedText is used as a regex: each match in the label's current text becomes a
                // clickable span in spanColor that posts ALERT_INFO_CLICK, and is underlined if
                // showUnderline is set.
                spannedText?.let { linkPattern ->
                    val infoClickListener = InfoClickListener(this@AlertViewHolder)
                    val linkTextView = getInformationLabelView()
                    val color = ContextCompat.getColor(context, spanColor)
                    val spannableString = SpannableString(linkTextView.text)
                    val linkText = spannableString.toString()
                    // Fall back to plain hyperlinks when the given pattern matches nothing
                    var matcher = Pattern.compile(linkPattern).matcher(linkText)
                    if (!matcher.find()) {
                        matcher = ViewUtils.hyperLinksPattern.matcher(linkText)
                    }
                    // The find above advanced the matcher, so reset lets the loop start from the
                    // first match; for a message with two matches, skipping the reset would style
                    // only the second.
                    matcher = matcher.reset()
                    while (matcher.find()) {
                        val start = matcher.start()
                        val end = matcher.end()
                        spannableString.setSpan(
                            linkTextView.ColorClickableSpan(infoClickListener, color),
                            start,
                            end,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        if (showUnderline) {
                            spannableString.setSpan(UnderlineSpan(), start, end, 0)
                        }
                    }
                    linkTextView.text = spannableString
                    // LinkMovementMethod routes taps to the clickable spans; without it the spans
                    // are drawn but ignore touches.
                    linkTextView.movementMethod = LinkMovementMethod.getInstance()
                }
                ViewUtils.show(this)
            }
        }
    }

    companion object {
        /**
         * Reads the CTA label when called, which is at click time, so the event carries whatever
         * label is shown then, together with the index and the alert's destination type.
         */
        fun buildNavigationEvent(
            it: AlertViewHolder,
            index: Int,
            label: InformationLabelWithCtaView,
            alert: ServiceSummaryAlertVO
        ) : ServiceSummaryEvent<*> {
            return ServiceSummaryEvent(
                eventType = ServiceSummaryEventType.NAVIGATION_CLICK,
                data = ServiceSummaryAlertEvent(
                    index,
                    label.getCtaLabel(),
                    alert.alertClickDestType
                )
            )
        }
    }
}
