/*
 * Binds a prepaid plan card: the plan name as title, an action button that opens the plan link in
 * a browser, and, for services whose davinci flag is false, two rows for plan details and the
 * low-credit alert setup. The companion builds those rows and opens their URLs through an SSO
 * flow, and each row's MoreRowClickListener calls back into openPlanLink.
 */
package app.norririx.servicesummary.observers

import android.view.View
import androidx.annotation.StringRes
import app.ui.binding2.ConstraintLayoutButtonTextBinding
import app.base.BaseFragment
import app.factory.repository.dispatch.ServiceSummaryVO
import app.dashboard.holders.ViewModelHolder
import app.sso.ui.SsoFlowController
import app.image.glide.hide
import app.image.glide.show
import com.dalvevan.mobile.norririx.R
import com.symetia.android.myt.views.TitleSubtitleWithLeftRightImageView

class PrepaidSummaryViewHolder(
        fragment: BaseFragment,
        val binding: ConstraintLayoutButtonTextBinding) : ViewModelHolder(fragment, binding.root) {

    companion object {

        fun addMoreRow(holder: PrepaidSummaryViewHolder, @StringRes labelId: Int,
                       showOpenExternal: Boolean = true) {
            // Inflated with no parent so the row can be added to container afterwards.
            val moreRow: TitleSubtitleWithLeftRightImageView =
                    View.inflate(holder.context, R.layout.view_service_summary_more_row, null) as TitleSubtitleWithLeftRightImageView
            val title = holder.context.getString(labelId)
            moreRow.title = title

            if (showOpenExternal) {
                moreRow.setRightIcon(R.drawable.icon_open_external_24)
            }

            // The listener reads the row's title on click to choose the URL key.
            moreRow.setOnClickListener(MoreRowClickListener(holder, moreRow))
            holder.binding.container.addView(moreRow)
        }

        fun openPlanLink(holder: PrepaidSummaryViewHolder, urlKey: String, screenName: String?) {
            SsoFlowController(
                holder.fragment,
                holder.fragment.cmsTextMap!!.getValue(urlKey),
                "ServiceSummaryPrepaidPlan"
            ).apply {
                // The service id and screen name are set before initSsoViewModel is called.
                params = hashMapOf("serviceId" to holder.service.serviceId)
                withScreenName("Prepaid summary", screenName)
                initSsoViewModel()
            }
        }
    }

    override fun bind(serviceSummaryVO: ServiceSummaryVO) {
        // bind requires serviceSummaryPlanDataModel to be non-null; a null value throws.
        val summary = serviceSummaryVO.serviceSummaryPlanDataModel!!

        binding.titleText.let { view ->
            val title = summary.planName
            view.let {
                if (null == title) {
                    view.hide()
                } else {
                    view.text = title
                    view.show()
                }
            }
        }

        binding.actionButton.let { button ->
            button.setOnClickListener(PlanActionClickListener(button, this, summary))
        }

        // Rows are appended to container on each bind without clearing it first.
        if (!service.davinci) {
            addMoreRow(this, R.string.download_plan_details)
            addMoreRow(this, R.string.setup_low_credit_alert)
        }

        binding.container.apply {
            // Hides the divider on the last child only when it is a row view, so the list ends
            // without a trailing divider.
            if (childCount > 0) {
                (getChildAt(childCount - 1) as? TitleSubtitleWithLeftRightImageView)
                        ?.apply {
                            setDividerVisibility(false)
                        }
            }
        }
    }
}
