/*
 * Describes one row of the service summary. serviceSummaryItemType is the only required value.
 * Every other field is an optional payload that defaults to null, except
 * deviceProtectFeatureToggle, which defaults to false.
 */
package app.factory.repository.dispatch

import app.client.mobile.core.services.summary.StrategicPrepaidSummaryUsageVo
import app.client.mobile.core.services.summary.StrategicPrepaidSummaryUnlimitedVo
import com.dalvevan.mobile.norririx.serviceplan.summary.ServiceSummaryItemType
import com.symetia.android.myt.services.model.Service
import com.symetia.android.myt.services.model.ServiceAddOn
import com.symetia.android.myt.services.model.TbUsagePlanName

/**
 * Several payload fields are var and can be replaced after construction. As a data class, equals,
 * hashCode and copy include those var fields too. Changing one therefore changes the row's hash,
 * which matters if the row sits in a hashed collection.
 */
data class ServiceSummaryVO(
    val serviceSummaryItemType: ServiceSummaryItemType, //Mandatory For everyThing
    val serviceSummaryAlertVO: ServiceSummaryAlertVO? = null , //for alerts
    var serviceSummaryPlanDataModel: ServiceSummaryPlanDataModel? = null, //For plan-Data
    var serviceSummaryAllowableActionVO: ServiceSummaryAllowableActionVO? = null,
    val serviceSummaryLegacyAlertVO: ServiceSummaryLegacyAlertVO? = null, //for legacy prepaid alerts
    var prepaidSummaryUsageVo: PrepaidDataUsageHolder? = null,
    var strategicPrepaidSummaryPromotionVo: StrategicPrepaidSummaryPromotionVo? = null,
    var strategicPrepaidSummaryUsageVo: StrategicPrepaidSummaryUsageVo ? = null,
    var strategicPrepaidSummaryUnlimitedVo: StrategicPrepaidSummaryUnlimitedVo? = null,
    val legacyAddOnsList: List<ServiceAddOn>? = null,
    val smbService: Service? = null,
    var tbUsagePlanName: TbUsagePlanName? = null,
    val deviceProtectFeatureToggle: Boolean = false,
    val strategicPrepaidSummaryDiscountVO: StrategicPrepaidSummaryDiscountVO? = null,
    val service: Service?=null)
