/*
 * Builds and drives the summary screen of a strategic prepaid mobile service on top of
 * ServiceSummaryFragment2. bindSummaryViews stores the service and starts observing usage and
 * recharge data. updateCmsContent decides whether an auto-recharge offer may be shown and then
 * loads it. getSummaryItems turns the service, the latest usageData and the CMS values into an
 * ordered list of rows, appended in a fixed order so that the offer row can later be placed at a
 * fixed index. Clicks lead to recharge requests, navigation or analytics, while pull-to-refresh, a
 * customer-initiated refresh with new holdings and a return from the recharge tab can reload the
 * prepaid data.
 */
package app.norririx.servicesummary.observers

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.dalvevan.mobile.norririx.R
import app.cache.cms.CmsTextMap
import app.cms.events.Resource
import app.dashboard.cards.ServiceLookup
import app.dashboard.strategicprepaid.PrepaidOrdersViewModel
import app.dashboard.strategicprepaid.RechargeViewModel
import app.prepaid.strategic.addons.IncludedCountriesAddonsFragmentArgs
import app.caldador.CaldaDorOffersViewModel
import com.dalvevan.mobile.norririx.serviceplan.summary.AlertDestType
import app.client.mobile.core.services.summary.StrategicPrepaidSummaryUnlimitedVo
import app.client.mobile.core.services.summary.StrategicPrepaidSummaryUsageVo
import app.factory.repository.dispatch.ServiceSummaryAlertEvent
import app.factory.repository.dispatch.ServiceSummaryAlertVO
import app.factory.repository.dispatch.ServiceSummaryEvent
import com.dalvevan.mobile.norririx.serviceplan.summary.ServiceSummaryItemType
import app.factory.repository.dispatch.ServiceSummaryPlanDataModel
import app.factory.repository.dispatch.ServiceSummaryVO
import app.factory.repository.dispatch.StrategicPrepaidSummaryDiscountVO
import app.factory.repository.dispatch.StrategicPrepaidSummaryPromotionVo
import app.service.summary.ui.ServiceSummaryFragment2
import com.dalvevan.mobile.norririx.util.ChromeTabLaunchCodes
import app.core.util.getServiceLastUpdatedText
import app.core.util.navigateWithAnim
import app.util.DateUtils
import app.ui.click.LinkUtils
import com.symetia.android.myt.services.model.CaldaDorOffersResponse
import com.symetia.android.myt.services.model.CustomerHolding
import com.symetia.android.myt.services.model.Event
import com.symetia.android.myt.services.model.EventType
import com.symetia.android.myt.services.model.PrepaidGetOrdersRequest
import com.symetia.android.myt.services.model.PrepaidUsageSummary
import com.symetia.android.myt.services.model.Service
import com.symetia.android.myt.services.model.StrategicPrepaidAlert
import com.symetia.android.myt.services.model.StrategicPrepaidDataUsage
import com.symetia.android.myt.services.model.StrategicPrepaidItems
import com.symetia.android.myt.services.model.StrategicPrepaidPromotionItem
import com.symetia.android.myt.services.repository.Failure
import com.symetia.android.myt.services.util.NetworkUtil
import com.symetia.android.myt.views.StripType
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

class ServiceSummaryStrategicPrepaidFragment : ServiceSummaryFragment2() {

    /**
     * Set from the summary data model in bindSummaryViews and replaced in applyRefreshedData.
     * Because it is lateinit, reading it before bindSummaryViews throws, and most methods here
     * read it.
     */
    lateinit var service: Service
    var lastMessage : String? = null
    /**
     * Latest usage result for this service. addUsageItems builds the usage, promotion and
     * unlimited rows from it, and applyRefreshedData sets it back to null.
     */
    var usageData: StrategicPrepaidDataUsage? = null
    /**
     * Passed into the usage error row when no usage summary is available, and it also decides
     * whether that row offers a recharge.
     */
    var failure: Failure? = null
    /**
     * Set in updateCmsContent only when the plan has a recharge expiry date, so with no expiry
     * date it keeps its earlier value. loadCaldaDorOffers does nothing while it is false.
     */
    var showRechargeDiscountAlert = false
    /**
     * Offer text taken from the auto-recharge offers response. addCaldaDorOfferItem uses empty
     * alert text while it is still null.
     */
    var promoMessage: String? = null
    var allowRefresh = true
    var hasLoaded = false

    /**
     * Returns the allowRefresh flag, which starts as true.
     */
    override fun requiresNetwork(): Boolean {
        return allowRefresh
    }

    override fun getSummaryTitle(): String = resources.getString(R.string.mobile_summary)

    override fun getScreenName(): String = "service_summary_strategic_prepaid"

    /**
     * Loads the listed CMS key groups. The cmsTextMap reads further down use !!, so they depend on
     * CMS content being present by then.
     */
    override fun onSummaryModelBound() {
        loadCmsKeys(
            "services",
            "help",
            "strategic",
            "sift_recharge_discount"
        )
    }

    /**
     * Runs when CMS text arrives. After the base update it works out whether the recharge expiry
     * falls in the promo window and whether the user owns the account holding this service, then
     * starts the auto-recharge offer request.
     */
    override fun updateCmsContent(cmsContentReader: CmsTextMap) {
        super.updateCmsContent(cmsContentReader)
        val accountManager = userAccountManager
        val customerHoldings = userAccountManager.getCustomerHoldings()
        // Finds the customer id whose holdings contain this service id and asks whether the
        // signed-in user owns that account. The result gates the offer alert below.
        val hasEligibleHolding =
            accountManager.isAccountOwner(ServiceLookup.findCustomerIdByServiceId(customerHoldings, service.serviceId))

        val rechargeExpiryDate = service.plan?.rechargeExpiryDate
        if (rechargeExpiryDate != null) {
            // The promo window bounds come from CMS and are counted in hours. An empty value
            // becomes 0, and any other text must parse as a whole number for toLong.
            val promoEndTime = cmsTextMap!!.getValue("services_strategic_prepaid_promo_endtime")
                .takeIf { it.isNotEmpty() }?.toLong() ?: 0L
            val promoStartTime = cmsTextMap!!.getValue("services_strategic_prepaid_promo_starttime")
                .takeIf { it.isNotEmpty() }?.toLong() ?: 0L

            // 1 when the recharge expires within the promo window (counted in hours), -1 otherwise
            val today = Calendar.getInstance().time
            var withinPromoWindow = -1L
            // Only an expiry strictly in the future is measured. An expiry at or before now leaves
            // withinPromoWindow at -1.
            if (rechargeExpiryDate.compareTo(today) != 0 && rechargeExpiryDate.after(today)) {
                val difference = rechargeExpiryDate.time - today.time
                val hours = TimeUnit.MILLISECONDS.toHours(difference)
                // Minutes are the remainder after whole hours, so for a future expiry they stay
                // between 0 and 59.
                val minutes = TimeUnit.MILLISECONDS.toMinutes(difference) - TimeUnit.HOURS.toMinutes(hours)
                // Example with start 48 and end 24: an expiry 30 h 15 min away gives hours 30,
                // which passes 24 <= 30 <= 47. Exactly 48 h 0 min passes the first test. 48 h 10
                // min fails both tests and stays at -1.
                if (hours == promoStartTime && minutes <= 0L ||
                    promoEndTime <= hours && promoStartTime - 1L >= hours && minutes >= 0L
                ) {
                    withinPromoWindow = 1L
                }
            }

            // The offer alert also needs a plan without prepaidInfo, the incentives feature flag
            // and an account-owner holding, and all four conditions must hold.
            showRechargeDiscountAlert = withinPromoWindow == 1L &&
                service.plan?.prepaidInfo == null &&
                isFeatureEnabled("services_strategic_prepaid_ar_atl_incentives") &&
                hasEligibleHolding
        }
        // Must run after showRechargeDiscountAlert is computed above, because
        // loadCaldaDorOffers reads it.
        loadCaldaDorOffers()
    }

    /**
     * Stores the service before refreshPrepaidData, which reads service.serviceId. It then
     * optionally starts a customer-initiated orders check and finally updates the sign-in section.
     */
    override fun bindSummaryViews() {
        super.bindSummaryViews()
        service = serviceSummaryDataModel.service

        refreshPrepaidData(forceRefresh = false)

        // The orders check runs only while hasLoaded is false and the customer-initiated refresh
        // flag is on. It also needs a full-authority user or account owner, or a user with
        // customer holdings.
        if (!hasLoaded && isFeatureEnabled("services_strategic_prepaid_customer_initiated_refresh")) {
            val accountAndProfiles = userAccountManager.accountAndProfiles
            if (accountAndProfiles != null && accountAndProfiles.isFullAuthorityOrAccountOwner ||
                userAccountManager.hasCustomerHoldings()
            ) {
                val dataHelper = serviceSummaryDataHelper
                // The orders view model is created lazily in the helper's fragment scope, so an
                // existing instance and its state are reused.
                if (!dataHelper.isPrepaidGetOrdersViewModelInitialized()) {
                    dataHelper.prepaidGetOrdersViewModel =
                        ViewModelProvider(dataHelper.fragment, dataHelper.fragment.viewModelFactory)
                            .get(PrepaidOrdersViewModel::class.java)
                }
                val summaryService = dataHelper.serviceSummaryDataModel.service
                // Requests orders for this service, tagged with this screen's source name.
                // PrepaidOrdersObserver receives the resulting single events while the view
                // lifecycle lasts.
                dataHelper.prepaidGetOrdersViewModel.requestData(
                    PrepaidGetOrdersRequest(
                        summaryService.serviceId,
                        summaryService.isMsisdnService,
                        "ServiceSummaryStrategicPrepaid"
                    ),
                    false
                )
                serviceSummaryDataHelper.prepaidGetOrdersViewModel.singleEvent.observe(
                    viewLifecycleOwner,
                    PrepaidOrdersObserver(this)
                )
            }
        }

        updateSignInSection()
    }


    /**
     * Asks the helper to refresh strategic prepaid data, then reattaches the usage and recharge
     * observers. It is called from bindSummaryViews, applyRefreshedData and after a recharge, so
     * it removes old observers before adding new ones.
     */
    private fun refreshPrepaidData(forceRefresh: Boolean) {
        serviceSummaryDataHelper.refreshStrategicPrepaid(
            forceRefresh = forceRefresh
        )

        // observe the usage data of this service
        val key = service.serviceId
        val usageViewModel = serviceSummaryDataHelper.strategicPrepaidUsageServiceViewModel
        val dataUsageModel = usageViewModel.liveDataByKey[key]
        // Removing earlier observers first keeps repeated calls from stacking several
        // DataUsageObserver instances on the same LiveData. When no LiveData exists for this
        // service id yet, nothing is observed.
        dataUsageModel?.removeObservers(viewLifecycleOwner)
        usageViewModel.liveDataByKey[key]?.observe(
            viewLifecycleOwner,
            DataUsageObserver(this, key)
        )
        // Scoped to this fragment, so the provider returns the same RechargeViewModel on later
        // calls. Its old observers are removed before RechargeObserver is added again.
        serviceSummaryDataHelper.prepaidRechargeViewModel =
            ViewModelProvider(this, viewModelFactory).get(RechargeViewModel::class.java)
        serviceSummaryDataHelper.prepaidRechargeViewModel.also {
            it.singleEvent.removeObservers(viewLifecycleOwner)
            it.singleEvent.observe(viewLifecycleOwner,
                RechargeObserver(this)
            )
        }
    }

    override fun refreshSummaryViews() {
        analyticsTracker.trackScreenLoaded(screenName = "Mobile summary")
    }

    /**
     * Builds the rows in display order: info strip, optional travel banner, a suspended or expired
     * alert, at most one offer alert, usage rows, the plan row, and a final MSISDN or more-with
     * row. It reads cmsTextMap with !!, so it needs CMS content first.
     */
    override fun getSummaryItems(): MutableList<ServiceSummaryVO> {
        val result = mutableListOf<ServiceSummaryVO>()

        // first item = info strip
        result.add(ServiceSummaryVO(ServiceSummaryItemType.INFO))

        // the overseas travel banner needs the feature flag and a network connection
        if (!service.isSuspended() && service.isStrategicPrepaidMobile() &&
            isFeatureEnabled("services_strategic_prepaid_ir_travel_pass") &&
            NetworkUtil.isConnectedToWifiOrMobile(
                requireContext()
            )
        ) {
            result.add(
                ServiceSummaryVO(
                    ServiceSummaryItemType.STRATEGIC_PREPAID_TRAVELLING_OVERSEAS_BANNER
                )
            )
        }

        // Records that a status alert is present. While it is true, none of the three offer alerts
        // is added.
        var discountAdded = false
        if (serviceSummaryDataModel.isServiceSuspended) {
            val suspendedAlert =
                newAlertItem(getString(R.string.strategic_service_suspended), getString(R.string.message_us))
            result.add(ServiceSummaryVO(ServiceSummaryItemType.ALERT, suspendedAlert))
            discountAdded = true
        } else if (service.isInactive() || !service.isPrepaidRechargeActive() || usageData?.prepaidUsageBalance?.isEmptyResponse() == true) {
            discountAdded = true
            val expiredAlert = newAlertItem(getString(R.string.strategic_prepaid_recharge_expired))
            result.add(ServiceSummaryVO(ServiceSummaryItemType.ALERT, expiredAlert))
        }


        // The three offer methods are gated on disjoint feature flag combinations (discount only,
        // promotion only, both), so at most one of them returns true.
        val isSiftRechargeAdded = addSiftOfferAlert(result = result , discountAdded = discountAdded)
        val isPromoAdded = addPromotionOfferAlert(
            result = result,
            discountAdded = discountAdded
        )
        val dataPromotionDurationCheck = addDataPromotionDurationAlert(
            result = result,
            discountAdded = discountAdded
        )


        // the usage items hide some alerts when an offer alert is already shown
        if (isFeatureEnabled("sift_recharge_discount") && isFeatureEnabled(
                "services_strategic_prepaid_data_promotion_offers"
            )
        ) {
            // Each branch passes the result of the offer method that matches the same flag
            // combination. When an offer alert was added, addUsageItems keeps only view-recharges
            // alerts.
            addUsageItems(result, showViewAllRechargeAlerts = dataPromotionDurationCheck)
        } else if (isFeatureEnabled("sift_recharge_discount") && !isFeatureEnabled(
                "services_strategic_prepaid_data_promotion_offers"
            )
        ) {
            addUsageItems(result, showViewAllRechargeAlerts = isSiftRechargeAdded)
        } else if (!isFeatureEnabled("sift_recharge_discount") && isFeatureEnabled(
                "services_strategic_prepaid_data_promotion_offers"
            )
        ) {
            addUsageItems(result, showViewAllRechargeAlerts = isPromoAdded)
        } else {
            // Reached only when both flags are off. addDataPromotionDurationAlert returns false in
            // that case, so every usage alert is kept.
            addUsageItems(result,dataPromotionDurationCheck)
        }

        val planTitle = requireContext().getString(R.string.your_plan)
        // The plan row links to a URL taken from CMS and shows the plan name, which may be null.
        val planUrl = cmsTextMap!!.getValue("strategic_prepaid_plan_details_url")
        val planVO = ServiceSummaryPlanDataModel(
            planTitle,
            planUrl,
            planName = service.plan?.name
        )
        result.add(ServiceSummaryVO(ServiceSummaryItemType.PREPAID_PLAN, serviceSummaryPlanDataModel = planVO))

        // MSISDN services end with an info row built with an empty redirect key. Other services
        // end with a more-with row that carries the service.
        val linkedMsisdn = service.isMsisdnService
        if (linkedMsisdn) {
            val subscription = ServiceSummaryPlanDataModel(redirectKey = "", planName = service.plan?.name)
            result.add(ServiceSummaryVO(ServiceSummaryItemType.MSISDN_INFO, serviceSummaryPlanDataModel = subscription))
        } else {
            result.add(ServiceSummaryVO(ServiceSummaryItemType.MORE_WITH, service = service))
        }
        return result
    }

    /**
     * True when DateUtils.checkWithinDays returns 1 for either the recharge expiry or the offer
     * expiry with the given duration.
     */
    fun isWithinAlertDuration(rechargeExpiryDate: Date, offerExpiryDate: Date, alertDuration: Long): Boolean {
        return DateUtils.checkWithinDays(rechargeExpiryDate, alertDuration) == 1L ||
            DateUtils.checkWithinDays(offerExpiryDate, alertDuration) == 1L
    }

    /**
     * Adds the SIFT discount alert only when the discount flag is on, the promotion flag is off
     * and no status alert was added. The discount also needs a non-empty message and an expiry
     * date. Returns whether the row was added.
     */
    private fun addSiftOfferAlert(
        result: MutableList<ServiceSummaryVO>,
        discountAdded: Boolean
    ):Boolean {
        if (isFeatureEnabled("sift_recharge_discount") &&
            !isFeatureEnabled("services_strategic_prepaid_data_promotion_offers") &&
            !discountAdded
        ) {
            val rechargeExpiryDate = service.plan?.rechargeExpiryDate
            val specialOffer = service.plan?.specialOffer
            if (rechargeExpiryDate != null && specialOffer != null && specialOffer.discount?.message?.isNotEmpty() == true) {
                val calendarExpiry = rechargeExpiryDate
                val calendarDiscount = specialOffer.discount?.expiryDate
                if (calendarDiscount != null) {
                    // The duration CMS value is parsed with toLong, so it must be a whole number.
                    val checkDays =
                        cmsTextMap!!.getValue("strategic_prepaid_sift_recharge_discount_alert_duration")
                            .toLong()
                    if (isWithinAlertDuration(calendarExpiry, calendarDiscount, checkDays)) {
                        result.add(
                            ServiceSummaryVO(
                                ServiceSummaryItemType.RECHARGE_DISCOUNT_ALERT,
                                strategicPrepaidSummaryDiscountVO = StrategicPrepaidSummaryDiscountVO(
                                    alertText =  specialOffer.discount?.message ?: "",
                                    isCaldaDor =  service.plan?.prepaidInfo != null,
                                    promoType =  "SIFT_DISCOUNT",
                                    title =  specialOffer.discount?.title
                                )
                            )
                        )
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * Makes the same checks as addSiftOfferAlert, but for the promotion part of the special offer,
     * under the opposite flag combination and with its own duration key. The row is tagged
     * DATA_PROMOTION so that the click handler can pick its analytics label.
     */
    private fun addPromotionOfferAlert(
        result: MutableList<ServiceSummaryVO>,
        discountAdded: Boolean
    ):Boolean {
        if (!isFeatureEnabled("sift_recharge_discount") &&
            isFeatureEnabled("services_strategic_prepaid_data_promotion_offers") &&
            !discountAdded
        ) {
            val rechargeExpiryDate = service.plan?.rechargeExpiryDate
            val specialOffer = service.plan?.specialOffer
            if (rechargeExpiryDate != null && specialOffer != null && specialOffer.promotion?.message?.isNotEmpty() == true) {
                val calendarExpiry = rechargeExpiryDate
                val calendarDiscount = specialOffer.promotion?.expiryDate
                if (calendarDiscount != null) {
                    val checkDays =
                        cmsTextMap!!.getValue("services_strategic_prepaid_data_promotion_alert_duration")
                            .toLong()
                    if (isWithinAlertDuration(calendarExpiry, calendarDiscount, checkDays)) {
                        result.add(
                            ServiceSummaryVO(
                                ServiceSummaryItemType.RECHARGE_DISCOUNT_ALERT,
                                strategicPrepaidSummaryDiscountVO = StrategicPrepaidSummaryDiscountVO(
                                    alertText =  specialOffer.promotion?.message ?: "",
                                    isCaldaDor =  service.plan?.prepaidInfo != null,
                                    promoType =  "DATA_PROMOTION",
                                    title = specialOffer.promotion?.title
                                )
                            )
                        )
                        return true
                    }
                }
            }
        }
        return false
    }


    /**
     * Used when both offer flags are on. The special offer picks the message through
     * getMessageWithinRange, using the recharge expiry and the chosen duration.
     */
    private fun addDataPromotionDurationAlert(
        result: MutableList<ServiceSummaryVO>,
        discountAdded: Boolean
    ):Boolean {
        if (isFeatureEnabled("sift_recharge_discount") &&
            isFeatureEnabled("services_strategic_prepaid_data_promotion_offers") &&
            !discountAdded
        ) {
            // The SIFT duration is used unless it is zero or negative. Example: a SIFT duration of
            // 0 and a promotion duration of 5 give checkDays 5.
            var checkDays = cmsTextMap!!.getValue("strategic_prepaid_sift_recharge_discount_alert_duration").toLong()
            if (checkDays <= 0L) {
                checkDays = cmsTextMap!!.getValue("services_strategic_prepaid_data_promotion_alert_duration").toLong()
            }

            val rechargeExpiryDate = service.plan?.rechargeExpiryDate
            val specialOffer = service.plan?.specialOffer
            if (rechargeExpiryDate != null && specialOffer != null) {
                // The returned triple supplies the alert text (first), the promo type (second) and
                // the title (third). The row is added only when the text is non-empty.
                val matchingMessage = specialOffer.getMessageWithinRange(rechargeExpiryDate, specialOffer, checkDays)
                    if(matchingMessage.first?.isNotEmpty() == true){
                        result.add(
                            ServiceSummaryVO(
                                ServiceSummaryItemType.RECHARGE_DISCOUNT_ALERT,
                                strategicPrepaidSummaryDiscountVO = StrategicPrepaidSummaryDiscountVO(
                                    alertText = specialOffer.getMessageWithinRange(rechargeExpiryDate, specialOffer, checkDays).first.orEmpty(),
                                    isCaldaDor = service.plan?.prepaidInfo != null,
                                    promoType = specialOffer.getMessageWithinRange(rechargeExpiryDate, specialOffer, checkDays).second,
                                    title = specialOffer.getMessageWithinRange(rechargeExpiryDate, specialOffer, checkDays).third
                                )
                            )
                        )
                        return true
                    }
            }
        }
        return false
    }

    /**
     * Turns usageData into rows. Without a usage summary it adds an error or placeholder usage row
     * only for an active service whose recharge is valid, and otherwise adds nothing.
     */
    private fun addUsageItems(
        result: MutableList<ServiceSummaryVO>,
        showViewAllRechargeAlerts: Boolean
    ) {
        val prepaidSummary = usageData?.prepaidUsageBalance?.usageSummary

        if (prepaidSummary != null) {

            // check if usage summary include satellite
            val prepaidUsageWithoutSatellite = ArrayList<PrepaidUsageSummary>()
            // A summary is kept when at least one of its items is neither satellite nor an
            // unlimited bucket. For example, a summary holding only a satellite item is dropped,
            // while one holding a data item and a satellite item is kept.
            prepaidSummary.forEach {
                val newUsageList =
                    it.items.filter { usageItem -> usageItem.isSatellite || usageItem.isUnlimitedBucket }
                if (newUsageList.size != it.items.size) {
                    prepaidUsageWithoutSatellite.add(it)
                }
            }

            val promotions = usageData?.prepaidUsageBalance?.promotions

            // With no kept summaries but some promotions, a single recharge-now usage row with a
            // divider takes the place of the usage cards.
            if (prepaidUsageWithoutSatellite.isEmpty() && !promotions.isNullOrEmpty()) {
                result.add(
                    ServiceSummaryVO(
                        ServiceSummaryItemType.STRATEGIC_PREPAID_USAGE,
                        strategicPrepaidSummaryUsageVo = StrategicPrepaidSummaryUsageVo(
                            isRechargeNow = true,
                        isDivider = true
                        )
                    )
                )

            } else {
                // Each kept summary may add its alert first. View-recharges alerts are always
                // added, and other alerts only when no offer alert was shown.
                prepaidUsageWithoutSatellite.forEachIndexed { index, usage ->
                    usage.alert?.let { alert ->
                        if (alert.isViewRecharges || showViewAllRechargeAlerts.not()) {
                            addAlertItem(result, alert)
                        }
                    }

                    // The divider is off only for the last card when promotions is a non-null
                    // empty list. Example: two cards with no promotions give dividers true, then
                    // false. Only the last card offers recharge now.
                    val isDataNotAvailable = index != prepaidUsageWithoutSatellite.lastIndex || promotions == null || promotions.isNotEmpty()
                    val isSecondaryCard =  index == prepaidUsageWithoutSatellite.lastIndex
                    val serviceSummaryVo =  ServiceSummaryVO(ServiceSummaryItemType.STRATEGIC_PREPAID_USAGE,
                        strategicPrepaidSummaryUsageVo =StrategicPrepaidSummaryUsageVo(

                            prepaidUsageSummary = usage,
                            lastUpdatedText = usageData?.getServiceLastUpdatedText(requireContext()),
                            longCacheData = usageData?.isLongCacheData(),
                            isRechargeNow = isSecondaryCard,
                            isDivider = isDataNotAvailable
                        )
                    )

                    result.add(serviceSummaryVo)
                }
            }

            // Each promotion adds its own alert row, if it has one, followed by a promotion row.
            // addAlertItem drops the alert when the service is not active.
            promotions?.forEach { promotion ->
                promotion.alert?.let { alert ->
                    addAlertItem(result, alert)
                }
                result.add(
                    ServiceSummaryVO(
                        ServiceSummaryItemType.STRATEGIC_PREPAID_PROMOTIONS,
                        strategicPrepaidSummaryPromotionVo =StrategicPrepaidSummaryPromotionVo(
                            promotion
                        )
                    )
                )
            }


            val unlimitedValueItems = ArrayList<String>()
            // The first summary with an unlimited bucket outside a zone supplies the names of its
            // national call, national message and international message items for one combined
            // unlimited row.
            val unlimitedValueUsageItem =
                prepaidSummary.find { usage -> usage.items.any { it.isUnlimitedBucket && !it.isUnlimitedZone } }
            if (unlimitedValueUsageItem != null) {
                val filteredItems =
                    unlimitedValueUsageItem.items.filter { it.isUnlimitedNationalCall || it.isUnlimitedNationalMessage || it.isUnlimitedInternationalMessage }
                filteredItems.forEach {
                    unlimitedValueItems.add(it.displayName)
                }
            }
            // indexOf returns the first element equal to that summary, and its recharge expiry
            // becomes the row date. The value is -1 when there is no such summary.
            val unlimitedUsageIndex =
                unlimitedValueUsageItem?.let { prepaidSummary.indexOf(it) } ?: -1
            if (unlimitedValueItems.isNotEmpty() && unlimitedUsageIndex != -1) {
                // joinToString separates names with ", ", so two names A and B go into the string
                // resource as "A, B".
                val unlimitedItem =
                    getString(R.string.unlimited, unlimitedValueItems.joinToString())

                result.add(
                    ServiceSummaryVO(
                        ServiceSummaryItemType.STRATEGIC_PREPAID_UNLIMITED,
                        strategicPrepaidSummaryUnlimitedVo=StrategicPrepaidSummaryUnlimitedVo(
                            title = unlimitedItem,
                            date = prepaidSummary[unlimitedUsageIndex].rechargeExpiry
                        )
                    )
                )
            }

            // Zone items come from the first summary that contains any unlimited-zone item. Each
            // such item gets its own unlimited row with its zone name, its CMS key and that
            // summary's recharge expiry.
            val unlimitedBucketInNationalUsageItem =
                prepaidSummary.find { usage -> usage.items.any { it.isUnlimitedZone } }
            if (unlimitedBucketInNationalUsageItem != null) {
                val usageItems = unlimitedBucketInNationalUsageItem.items.filter { it.isUnlimitedZone }
                usageItems.forEach {
                    val unlimitedBucketInNationalUsageIndex =
                        prepaidSummary.indexOf(unlimitedBucketInNationalUsageItem)
                    result.add(
                        ServiceSummaryVO(
                            ServiceSummaryItemType.STRATEGIC_PREPAID_UNLIMITED,
                            strategicPrepaidSummaryUnlimitedVo=StrategicPrepaidSummaryUnlimitedVo(
                                title = it.displayName,
                                date = prepaidSummary[unlimitedBucketInNationalUsageIndex].rechargeExpiry,
                                zoneName = it.zoneName,
                                cmsKey = it.cmsKey
                            )
                        )
                    )
                }
            }
        } else if (service.isActive() && service.isPrepaidRechargeValid()) {
            // Recharge now is offered only when failure is set and a usage balance exists that is
            // not an empty response. A null usageData or a null balance gives false.
            result.add(
                ServiceSummaryVO(
                    ServiceSummaryItemType.STRATEGIC_PREPAID_USAGE,
                    strategicPrepaidSummaryUsageVo =StrategicPrepaidSummaryUsageVo(
                        error = failure,
                        isRechargeNow = failure != null && usageData?.prepaidUsageBalance?.isEmptyResponse()
                            ?.not() ?: false
                    )
                )
            )
        }
    }

    /**
     * Adds an alert strip only for an active service and a non-null alert.
     */
    private fun addAlertItem(result: MutableList<ServiceSummaryVO>, alert: StrategicPrepaidAlert?) {
        if (service.isActive() && alert != null) {
            val alertType: StripType
            val alertDrawable: Int

            // Info alerts get the info strip and icon, and every other alert is shown as a
            // warning.
            if (alert.isInfo) {
                alertType = StripType.STRIP_INFO
                alertDrawable = R.drawable.icon_info_24
            } else {
                alertType = StripType.STRIP_WARNING
                alertDrawable = R.drawable.icon_warning_24
            }
            // The first matching flag wins, in the order data, call, text, IDD, view recharges.
            // For example, an alert flagged as both data and view recharges gets the data-pack
            // text. An alert with none of these flags offers the recharge title.
            val ctaText = when {
                alert.isData -> R.string.add_on_data_pack_disabled
                alert.isCall -> R.string.purchase_voice_pack
                alert.isText -> R.string.purchase_messaging_pack
                alert.isIdd -> R.string.purchase_idd_pack
                alert.isViewRecharges -> R.string.view_all_active_recharges
                else -> R.string.recharge_title
            }
            val alertItem = newAlertItem(
                alert.message,
                getString(ctaText),
                alertType,
                alertDrawable
            )
            result.add(ServiceSummaryVO(ServiceSummaryItemType.ALERT, alertItem))
        }
    }

    /**
     * Wraps a message into an alert strip, and a null message becomes empty text. Every strip gets
     * the RECHARGE_NOW_CTA destination whatever its CTA text, so the click handler tells them
     * apart by suspension state and by comparing actionName with a CTA string.
     */
    fun newAlertItem(
        message: String?,
        ctaText: String = getString(R.string.recharge_title),
        stripType: StripType = StripType.STRIP_WARNING,
        icon: Int = R.drawable.icon_warning_24
    ): ServiceSummaryAlertVO {
        return ServiceSummaryAlertVO(stripType, message.orEmpty(), ctaText, icon, alertClickDestType = AlertDestType.RECHARGE_NOW_CTA)
    }

    /**
     * Maps an order type to its completion message, using either the multiple-orders or the
     * single-order wording. Unknown types give an empty string in both cases.
     */
    fun getOrderCompletedMessage(orderType: String, isMultipleOrders: Boolean): String {
        if (isMultipleOrders) {
            return when (orderType) {
                "changeSim" -> getString(R.string.multiple_orders_activate_replacement_sim_completed)
                "caldaDorOptIn" -> getString(R.string.multiple_orders_auto_recharge_completed)
                else -> ""
            }
        }
        return when (orderType) {
            "changeSim" -> getString(R.string.activate_replacement_sim_order_completed)
            "caldaDorOptIn" -> getString(R.string.auto_recharge_order_completed)
            else -> ""
        }
    }

    /**
     * Pull-to-refresh and the retry action both end in refreshSummary, and only the retry also
     * records the generic error action.
     */
    override fun loadServiceSummary() {
        summaryBinding.refreshLayout.observeLifecycle(viewLifecycleOwner) {
            refreshSummary()
        }
        setRetryAction {
            analyticsTracker.trackAction(
                screenName = "Mobile summary",
                errorMessage = getString(R.string.generic_error_title),
                actionName = getString(R.string.pull_down_refresh)
            )
            refreshSummary()
        }
    }


    /**
     * Dispatches on the ordinal of the event type, so the branches depend on the declaration order
     * of that enum. Reordering its constants changes which branch runs, and event types without a
     * branch are ignored.
     */
    override fun onSummaryItemClicked(eventType: ServiceSummaryEvent<*>) {
        when (eventType.eventType.ordinal) {
            2 -> {
                // alert strip clicked
                val alertEvent = eventType.data as ServiceSummaryAlertEvent
                // For a suspended service, an alert click opens the CMS help chat link in the
                // browser and is tracked as an exit link with that URL.
                if (serviceSummaryDataModel.isServiceSuspended) {
                    analyticsTracker.trackAction(
                        actionType = "exitLink",
                        screenName = getString(R.string.mobile_summary),
                        actionName = "Example chat",
                        dataMap = hashMapOf("pageInfo.destinationURL" to cmsTextMap!!.getValue("help_chat"))
                    )
                    LinkUtils.openLinkInBrowser(requireContext(), cmsTextMap!!.getValue("help_chat"))
                } else if (alertEvent.actionName == getString(R.string.view_all_active_recharges)) {
                    // The view-recharges CTA opens the multi-recharge details screen with the
                    // service as a parcelable argument.
                    val navController = findNavController()
                    val bundle = Bundle()
                    bundle.putParcelable("param_service", service)
                    navController.navigateWithAnim(R.id.multiRechargeDetailsDestination, bundle)
                } else {
                    // Any other alert click requests a recharge through the helper and tracks the
                    // alert's action name.
                    serviceSummaryDataHelper.requestPrepaidRecharge()
                    analyticsTracker.trackAction(screenName = "Mobile summary", actionName = alertEvent.actionName)
                }
            }
            4 -> {
                // usage retry
                serviceSummaryDataHelper.refreshStrategicPrepaid(forceRefresh = false)
            }
            9 -> {
                // recharge discount alert clicked
                serviceSummaryDataHelper.requestPrepaidRecharge()
                // The promoType carries the type given to the discount alert, and it only selects
                // the analytics label.
                when (eventType.promoType) {
                    "DATA_PROMOTION" -> {
                        trackAlertClick(
                            eventType,
                            "Data promotion alert"
                        )
                    }
                    "SIFT_DISCOUNT" -> {
                        trackAlertClick(
                            eventType,
                            "SIFT Recharge discount alert"
                        )
                    }
                    else -> {
                        trackAlertClick(
                            eventType,
                            "Data promotion+SIFT discount alert"
                        )
                    }

                }
            }
            15 -> {
                // included countries clicked
                val data = eventType.data
                // Both promotion items and zone usage items open the included countries screen.
                // The arguments are the promotion type (empty when null) or the zone name, plus
                // the CMS key. Other data types are ignored.
                if (data is StrategicPrepaidPromotionItem) {
                    findNavController().navigate(
                        R.id.includedCountriesAddonsDest,
                        IncludedCountriesAddonsFragmentArgs(data.type.orEmpty(), data.cmsKey).toBundle(),
                        null
                    )
                } else if (data is StrategicPrepaidItems) {
                    findNavController().navigate(
                        R.id.includedCountriesAddonsDest,
                        IncludedCountriesAddonsFragmentArgs(data.zoneName, data.cmsKey).toBundle(),
                        null
                    )
                }
            }
        }
    }

    /**
     * When the event data is the Boolean true, the click is recorded under the given label as an
     * exit link whose URL ends with the service id. Any other data records a plain recharge-now
     * action.
     */
    private fun trackAlertClick(
        eventType: ServiceSummaryEvent<*>,
        tealiumTracking: String
    ) {
        if ((eventType.data as? Boolean) == true) {
            analyticsTracker.trackExitLink(
                screenName = "Mobile summary",
                actionName = tealiumTracking,
                exitLinkUrl = "exampleapp://app.example/app?param=" + service.serviceId
            )
        } else {
            analyticsTracker.trackAction(
                screenName = "Mobile summary",
                actionName = getString(R.string.recharge_now)
            )
        }
    }

    /**
     * Does nothing unless showRechargeDiscountAlert is set. Otherwise it saves the current
     * discount alert, shows a loading offer row, observes the account view model's single events
     * and then requests offers for this service.
     */
    fun loadCaldaDorOffers() {
        if (showRechargeDiscountAlert) {
            // Saved before the offer row takes its place, so that an empty or failed offer
            // response can put this discount alert back. It is null when getSummaryItems produced
            // no discount alert.
            val discountVO = getSummaryItems().find { it.serviceSummaryItemType == ServiceSummaryItemType.RECHARGE_DISCOUNT_ALERT }
            // the offer goes below the overseas banner when that banner is shown
            val showInternationalOffer = getSummaryItems().any {
                it.serviceSummaryItemType == ServiceSummaryItemType.STRATEGIC_PREPAID_TRAVELLING_OVERSEAS_BANNER
            }
            // Clearing earlier observers keeps repeated calls from reacting to the same response
            // several times.
            accountViewModel.singleEvent.removeObservers(viewLifecycleOwner)
            // getSummaryItems puts the info strip at index 0 and the travel banner, when shown, at
            // index 1. The offer row therefore goes to index 2 with the banner and to index 1
            // without it.
            val discountIndexForInternationalOffer = if (showInternationalOffer) 2 else 1
            addCaldaDorOfferItem(
                isLoading = true,
                index = discountIndexForInternationalOffer
            )
            // display the offer as loading, then replace it once the response is available
            accountViewModel.singleEvent.observe(viewLifecycleOwner, Observer { response ->
                when (response) {
                    is Resource.Loading<*> -> {
                        addCaldaDorOfferItem(
                            isLoading = true,
                            index = discountIndexForInternationalOffer
                        )
                    }
                    is Resource.Data<*> -> {
                        // show the offer message, otherwise restore or remove the discount alert
                        (response.value as CaldaDorOffersResponse?)?.rechargeOffers?.promotePanel?.message?.takeIf { it.isNotEmpty() }?.let { offerMessage ->
                            promoMessage = offerMessage
                            // The message is stored first because addCaldaDorOfferItem reads
                            // promoMessage when it builds the row.
                            addCaldaDorOfferItem(
                                isLoading = false,
                                index = discountIndexForInternationalOffer
                            )
                        } ?: if (discountVO != null) {
                            // Without an offer message, the saved discount alert goes back at the
                            // same index. If there was none, the row at that index is removed
                            // instead.
                            addSummaryItem(discountIndexForInternationalOffer, discountVO)
                        } else {
                            removeRechargeDiscountAlert(discountIndexForInternationalOffer)
                        }
                    }
                    is Resource.FailureSummary<*> -> {
                        // restore the discount alert or remove the offer
                        if (discountVO != null) {
                            addSummaryItem(discountIndexForInternationalOffer, discountVO)
                        } else {
                            removeRechargeDiscountAlert(discountIndexForInternationalOffer)
                        }
                    }
                    else -> Unit
                }
            })
            // request the offers of this service
            val dataHelper = serviceSummaryDataHelper
            val offerService = service
            // Created lazily in the helper's fragment scope, so an existing offers view model is
            // reused.
            if (!dataHelper.isCaldaDorOffersViewModelInitialized()) {
                dataHelper.caldaDorOffersViewModel =
                    ViewModelProvider(dataHelper.fragment, dataHelper.fragment.viewModelFactory)
                        .get(CaldaDorOffersViewModel::class.java)
            }
            // The request carries the service id and this screen's source context.
            val params = HashMap<String, String?>()
            params["serviceId"] = offerService.serviceId
            params["source-context"] = "StrategicPrepaidCaldaDorOffers"
            dataHelper.caldaDorOffersViewModel.requestData(params)
        }
    }


    /**
     * Builds the auto-recharge offer row, tagged AUTO_RECHARGE_ATL_PROMOTION, with the special
     * offer title. It shows a loader while isLoading is true and is placed at the given index.
     */
    private fun addCaldaDorOfferItem(isLoading: Boolean, index: Int) {

        val message = ServiceSummaryVO(
            ServiceSummaryItemType.RECHARGE_DISCOUNT_ALERT,
            strategicPrepaidSummaryDiscountVO = StrategicPrepaidSummaryDiscountVO(
            alertText = promoMessage ?: "",
            isCaldaDor = service.plan?.prepaidInfo != null,
            promoType = "AUTO_RECHARGE_ATL_PROMOTION",
            title =  getString(
                    R.string.special_offer
                ),
            isLoader = isLoading,
            isATLPromotion =  true
            )
        )

        addSummaryItem(index, message)
    }

    /**
     * Redraws and refreshes usage only when the prepaid recharge is active. Otherwise it just
     * hides the refresh progress so the indicator does not stay on screen.
     */
    private fun refreshSummary() {
        if (service.isPrepaidRechargeActive()) {
            // active service: redraw and refresh the usage items
            refreshSummaryItems()
            serviceSummaryDataHelper.refreshStrategicPrepaid(
                forceRefresh = false
            )
        } else {
            summaryBinding.refreshLayout.hideProgress()
        }
    }

    /**
     * Applies holdings from a customer-initiated refresh. It clears cached add-ons and usage,
     * rebuilds the data model from the holdings, redraws, reattaches observers and publishes the
     * holdings as an event.
     */
    fun applyRefreshedData(customerHoldings: List<CustomerHolding>) {
        // clear the cached add-ons and offers of this service
        val dataHelper = serviceSummaryDataHelper
        dataHelper.addOnsViewModel?.let { addOnsViewModel ->
            val serviceId = service.serviceId
            // A null or empty nickname service type falls back to PREPAID_MOBILE when clearing the
            // add-ons cache.
            val serviceType = service.nickNameServiceType?.takeIf { it.isNotEmpty() } ?: "PREPAID_MOBILE"
            addOnsViewModel.clearCache(serviceId, serviceType, service.isMsisdnService, "StrategicPrepaidAddons")
        }
        dataHelper.strategicPrepaidUsageServiceViewModel.clearCache(service, "ServiceSummaryStrategicPrepaid")
        // find the relevant summary data in the server response
        val serviceSummaryDataModel = serviceSummaryDataHelper.refreshFromHoldings(customerHoldings)

        this@ServiceSummaryStrategicPrepaidFragment.service = serviceSummaryDataModel.service
        // Cleared so that rows are not built from the earlier usage result before new data
        // arrives.
        this.usageData = null
        refreshSummaryItems()

        this.serviceSummaryDataModel = serviceSummaryDataModel
        refreshSummaryItems()
        // The usage LiveData is looked up by service id, so observers are reattached using the
        // service taken from the refreshed data model.
        refreshPrepaidData(forceRefresh = false)
        // Assigning LiveData.value is only allowed on the main thread.
        eventViewModel.eventLiveData.value = Event(
            EventType.SERVICES_STRATEGIC_PREPAID_CUSTOMER_INITIATED_REFRESH,
            customerHoldings
        )
    }

    // The recharge custom tab has returned to a summary that is still on screen.
    private fun shouldRefreshAfterRecharge(): Boolean = view != null

    /**
     * Refreshes only for the recharge tab request code, and only while the view exists, because
     * refreshPrepaidData uses viewLifecycleOwner, which throws when there is no view.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int,data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // if custom tab returns and we've just purchased a recharge
        // refresh the prepaid data
        if (requestCode == ChromeTabLaunchCodes.RECHARGE_CLICK_CODE.code) {
            // This is the only call in this class that passes forceRefresh as true.
            if (shouldRefreshAfterRecharge()) {
                refreshPrepaidData(forceRefresh = true)
            }
        }
    }
}
