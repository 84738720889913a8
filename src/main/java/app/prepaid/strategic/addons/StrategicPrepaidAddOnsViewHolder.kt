/*
 * Renders the applied add-ons panel of a prepaid service from a StrategicPrepaidAddOnsVO. bind
 * checks showLoader before showError, so a VO with both flags set shows only the loader. Content
 * is made of three parts: the roaming day-pass row, one freshly inflated usage row per valid
 * applied add-on, and the last-updated status. Clicks go to listener objects that are handed this
 * holder, while the included-countries button posts straight to the event bus.
 */
package app.prepaid.strategic.addons

import android.view.LayoutInflater
import app.image.glide.hide
import app.image.glide.isVisible
import app.image.glide.clickWithDebounce
import app.image.glide.show
import app.image.glide.ViewUtils
import app.ui.binding2.InlinePanelLoadingBinding
import app.ui.binding2.UsageSummaryBinding
import app.ui.components.DrillDownData
import com.dalvevan.mobile.norririx.R
import com.symetia.android.myt.services.model.Event
import com.symetia.android.myt.services.model.EventType
import com.symetia.android.myt.services.model.SimpleLiveDataEventBus
import com.symetia.android.myt.services.model.StrategicPrepaidItems
import com.symetia.android.myt.views.InlinePanelRefreshView
import com.symetia.android.myt.views.StripType
import com.symetia.designsystem.util.DividerType

/**
 * Binds one StrategicPrepaidAddOnsVO into exactly one of three states: loading, error or content.
 * Each state hides the other states' views, because a rebound holder keeps whatever the previous
 * bind showed.
 */
class StrategicPrepaidAddOnsViewHolder(
    val binding: InlinePanelLoadingBinding,
    eventSelectionBus: SimpleLiveDataEventBus,
) : AddOnViewHolder(binding, eventSelectionBus) {

    /**
     * Set at the start of every bind; reading it before the first bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var strategicPrepaidAddOnsVO: StrategicPrepaidAddOnsVO

    override fun bind(strategicPrepaidAddOnsVO: StrategicPrepaidAddOnsVO) {
        this.strategicPrepaidAddOnsVO = strategicPrepaidAddOnsVO

        if (strategicPrepaidAddOnsVO.showLoader) {
            // Loading state
            ViewUtils.hideViews(
                binding.appliedAddOnLayout,
                binding.appliedAddOnsErrorView,
                binding.appliedAddOnsSuspendedMessage,
                binding.lastUpdatedApplied
            )

            binding.appliedAddOnsLoader.show()
            return
        }


        if (strategicPrepaidAddOnsVO.showError) {
            // Error state
            binding.appliedAddOnsErrorView.apply {
                ViewUtils.hideViews(
                    binding.appliedAddOnLayout,
                    binding.appliedAddOnsLoader,
                    binding.appliedAddOnsSuspendedMessage,
                    binding.lastUpdatedApplied
                )

                // isNetworkError only picks the panel's error type; any other failure shows the
                // server variant.
                if (strategicPrepaidAddOnsVO.isNetworkError) {
                    setErrorType(InlinePanelRefreshView.ErrorType.NETWORK)

                } else {
                    setErrorType(InlinePanelRefreshView.ErrorType.SERVER)
                }


                show()
                setLoading(false) // set to false on error

                onRefreshClick = AppliedAddOnsErrorRefreshAction(this, this@StrategicPrepaidAddOnsViewHolder)
            }

            return
        }

        binding.apply {
            // Hide error, loader and suspended message views
            ViewUtils.hideViews(
                appliedAddOnsErrorView,
                appliedAddOnsLoader,
                appliedAddOnsSuspendedMessage
            )

            val irPackListItem = binding.irPackListItem
            // When getAddOn gives null the roaming row is hidden, and that visibility later
            // decides whether the suspended message appears.
            with(strategicPrepaidAddOnsVO.service.getAddOn("ROAMING_DAYPASS")) {
                if (this != null) {
                    binding.irPackListItem.apply {
                        setHeroDrillDown(
                            DrillDownData(
                                titleText =
                                    resources.getString(R.string.international_roaming_pack).split(" ")
                                        .map {
                                            // Title-cases each space-separated word of the
                                            // resource text, e.g. "ROAMING pack" becomes "Roaming
                                            // Pack".
                                            it.toLowerCase().capitalize()
                                        }.joinToString(" "),
                                descriptionText = resources.getString(R.string.strategic_prepaid_ir_addon_description),
                                leftIconResId = R.drawable.ic_international_roaming_56,
                                drillDownDividerType = DividerType.EdgeToEdge.ordinal
                            )
                        )
                    }
                    irPackListItem.setOnClickListener(
                        IrUsageDetailClickListener(
                            binding,
                            this@StrategicPrepaidAddOnsViewHolder
                        )
                    )
                    irPackListItem.show()
                } else {
                    irPackListItem.hide()
                }
            }

            if (strategicPrepaidAddOnsVO.strategicPrepaidAppliedAddOns.isNotEmpty()) {
                // Clearing first stops rows from a previous bind piling up when the holder is
                // rebound.
                appliedAddOnLayout.removeAllViews()
                appliedAddOnLayout.show()
                // Show each applied addon
                strategicPrepaidAddOnsVO.strategicPrepaidAppliedAddOns.forEach { items ->
                    val view = LayoutInflater.from(binding.root.context)
                        .inflate(R.layout.view_strategic_prepaid_applied_addons_row, null, false)
                    val addonRowBinding = UsageSummaryBinding.bind(view)

                    with(addonRowBinding.root) {

                        // Rows with a zero or negative total or validity are dropped before any
                        // further setup, which keeps both percentage divisors below positive; such
                        // a row is inflated but never added.
                        if (items.totalAmount <= 0 || items.planValidityDays <= 0) {
                            // Skip invalid addons
                            return@forEach
                        }

                        val alert = items.alert
                        if (alert != null) {

                            addonRowBinding.appliedAlertView.setMessageText(alert.message)

                            // An alert that is neither info nor warn keeps the view's default
                            // strip colour.
                            when {
                                alert.isInfo -> {
                                    addonRowBinding.appliedAlertView.setStripColor(StripType.STRIP_INFO)
                                }
                                alert.isWarn -> {
                                    addonRowBinding.appliedAlertView.setStripColor(StripType.STRIP_WARNING)
                                }
                            }
                            // Suspended or inactive services get an empty CTA label. Otherwise the
                            // first matching kind in this order picks the label, and an unknown
                            // kind also gets an empty label.
                            val ctaBtnLabel =
                                if ((strategicPrepaidAddOnsVO.service.isSuspended() || strategicPrepaidAddOnsVO.service.isInactive())) {
                                    ""
                                } else {
                                    val context = itemView.context
                                    when {
                                        items.isAddOnData -> context.getString(R.string.add_on_data_pack_disabled)
                                        items.isAddOnCall -> context.getString(R.string.purchase_voice_pack)
                                        items.isAddOnMessage -> context.getString(R.string.purchase_messaging_pack)
                                        items.isAddOnZone -> context.getString(R.string.purchase_idd_pack)
                                        else -> {
                                            ""
                                        }
                                    }
                                }

                            addonRowBinding.appliedAlertView.setCtaLabel(ctaBtnLabel)
                            addonRowBinding.appliedAlertView.show()

                            addonRowBinding.appliedAlertView.setCtaOnClickListener(
                                PurchaseAddonClickListener( addonRowBinding.appliedAlertView,
                                    alert, this@StrategicPrepaidAddOnsViewHolder,
                                    addonRowBinding,items
                                )
                            )
                        }
                        addonRowBinding.addonName.text = items.displayName
                        addonRowBinding.unitLeft.text =
                            getContext().getString(R.string.left_units, items.availableAmountDisplay)

                        // Set usage bar
                        addonRowBinding.dataUsageView.setPercentage((items.usedAmount / items.totalAmount).toFloat())
                        addonRowBinding.usedUnitText.text = getContext().getString(
                            R.string.used_of_available_unit,
                            items.usedAmountDisplay,
                            items.totalAmountDisplay
                        )


                        // The days bar below shows the elapsed share of validity, e.g. validity 30
                        // with 12 days remaining gives (30 - 12) / 30 = 0.6.
                        addonRowBinding.daysLeft.text = getDaysLeftText(addonRowBinding, items)

                        // Set days usage bar
                        addonRowBinding.daysUsageView.setPercentage(
                            (items.planValidityDays - items.remainingDays).toFloat() / items.planValidityDays.toFloat()
                        )


                        // Set up included countries button if zone addon with cms key
                        addonRowBinding.includedCountriesButton.contentDescription =
                            addonRowBinding.includedCountriesButton.context.getString(R.string.included_countries) + ", " + items.zoneName

                        // There is no else branch; because each row is inflated anew, the button
                        // otherwise keeps the layout's own visibility.
                        if (items.isAddOnZone && items.cmsKey != null) {
                            addonRowBinding.includedCountriesButton.show()
                            // Debounced so quick repeated taps do not post several events; the
                            // event carries the whole item.
                            addonRowBinding.includedCountriesButton.clickWithDebounce {
                                eventBus?.eventLiveData?.value = Event(
                                    EventType.STRATEGIC_PREPAID_INCLUDED_COUNTRIES_CLICK,
                                    items
                                )
                            }
                        }

                        // Set left days overlay label for accessibility
                        addonRowBinding.daysLeftOverlay.contentDescription =
                            "${getDaysLeftText(addonRowBinding, items)} to use ${items.displayName}"

                        // Add the row to the view
                        appliedAddOnLayout.addView(this)
                    }

                }

                // Display cached status
                val lastUpdated = strategicPrepaidAddOnsVO.lastUpdatedText
                val longCacheData = strategicPrepaidAddOnsVO.longCacheData
                // The status is shown only when both values are present; when either is null this
                // branch does not hide it.
                if (lastUpdated != null && longCacheData != null) {
                    lastUpdatedApplied.setLastUpdated(lastUpdated, longCacheData)
                    lastUpdatedApplied.show()
                    lastUpdatedApplied.onRefreshClick =
                        AddOnsRefreshLambda(
                            strategicPrepaidAddOnsVO,
                            binding, this@StrategicPrepaidAddOnsViewHolder
                        )
                }
            } else {
                // This is reached when there are no applied add-ons. The list and status are
                // hidden, and the suspended message is shown only when the roaming row is hidden.
                ViewUtils.hideViews(
                    appliedAddOnLayout,
                    lastUpdatedApplied
                )
                // Depends on irPackListItem's visibility having been set earlier in this same
                // bind, so the roaming block must run first.
                if (!ViewUtils.isVisible(binding.irPackListItem)) {
                    appliedAddOnsSuspendedMessage.show()
                }
            }
        }
    }


    /**
     * remainingDays both picks the plural form and is formatted into it, e.g. in English 1 and 5
     * pick different forms.
     */
    fun getDaysLeftText(
        addonRowBinding: UsageSummaryBinding,
        items: StrategicPrepaidItems
    ): String {
        return addonRowBinding.root.resources.getQuantityString(
            R.plurals.days_left_format_template,
            items.remainingDays,
            items.remainingDays,
        )
    }
}
