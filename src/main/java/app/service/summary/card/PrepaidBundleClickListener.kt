/*
 * On tap, starts an SSO flow to the prepaid landing URL from the fragment's CMS text map. It
 * passes the service id as a parameter and picks a screen name by whether the service is prepaid
 * mobile. It then records an exitLink analytics action with that URL as destination.
 */
package app.service.summary.card

import android.view.View
import app.sso.ui.SsoFlowController

class PrepaidBundleClickListener(private val parent: PrepaidBundlesHolder) : View.OnClickListener {
    override fun onClick(view: View?) {
        val landingPageUrl = parent.fragment.cmsTextMap!!.getValue("services_myaccount_legacy_prepaid_url")
        val controller = SsoFlowController(
            parent.fragment,
            parent.fragment.cmsTextMap!!.getValue("services_myaccount_legacy_prepaid_url"),
            "PrepaidBundlePacks"
        )
        controller.params = hashMapOf("serviceId" to parent.service.serviceId)
        controller.withScreenName(if (parent.service.isPrepaidMobile()) "Prepaid summary" else "Postpaid summary", "Buy a plus pack")
        controller.initSsoViewModel()
        parent.fragment.analyticsTracker.trackAction(
            actionType = "exitLink",
            screenName = if (parent.service.isPrepaidMobile()) "Prepaid summary" else "Postpaid summary",
            actionName = "Buy a plus pack",
            dataMap = hashMapOf("pageInfo.destinationURL" to landingPageUrl)
        )
    }
}
