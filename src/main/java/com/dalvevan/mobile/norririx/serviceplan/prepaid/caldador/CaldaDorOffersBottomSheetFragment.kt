/*
 * Shows a modal bottom sheet that describes one recharge offer, passed in the required navigation
 * argument "eligibleCaldaDorData". createBinding inflates the layout, checks that its three child
 * views exist and stores them in the binding field. onViewCreated then validates the argument and
 * fills in the title, the expiry line and one inflated text view per inclusion. The binding is
 * lateinit and set only in createBinding, so that method must run before onViewCreated. onResume
 * reports the screen load under the what_included string.
 */
package com.dalvevan.mobile.norririx.serviceplan.prepaid.caldador

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.ui.binding2.TextPairBinding
import app.caldador.CaldaDorOffersBottomSheetFragmentArgs
import com.dalvevan.mobile.norririx.R
import com.dalvevan.mobile.norririx.main.ModalBaseFragment
import com.symetia.android.myt.services.model.EligibleCaldaDor
import java.io.Serializable
import java.util.Locale
import java.util.Objects

class CaldaDorOffersBottomSheetFragment : ModalBaseFragment() {

    /**
     * Set only by createBinding; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: TextPairBinding

    override fun onResume() {
        super.onResume()
        omnitureHelper.trackScreenLoaded(screenName = getString(R.string.what_included))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // read the required navigation argument
        val bundle = requireArguments()
        // Set before reading so the stored EligibleCaldaDor is unparcelled with a class loader
        // that can see that type.
        bundle.classLoader = CaldaDorOffersBottomSheetFragmentArgs::class.java.classLoader
        if (!bundle.containsKey("eligibleCaldaDorData")) {
            throw IllegalArgumentException("Required argument \"eligibleCaldaDorData\" is missing and does not have an android:defaultValue")
        }
        // This checks the type itself, not the value, so it fails on every open if
        // EligibleCaldaDor stops being Parcelable or Serializable.
        if (!Parcelable::class.java.isAssignableFrom(EligibleCaldaDor::class.java) &&
            !Serializable::class.java.isAssignableFrom(EligibleCaldaDor::class.java)
        ) {
            throw UnsupportedOperationException(
                EligibleCaldaDor::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        // If the key holds null, the elvis throws the null-value error; if it holds another type,
        // the cast throws ClassCastException.
        val recharge = bundle.get("eligibleCaldaDorData") as EligibleCaldaDor?
            ?: throw IllegalArgumentException("Argument \"eligibleCaldaDorData\" is marked as non-null but was passed a null value.")
        val eligibleCaldaDor =
            CaldaDorOffersBottomSheetFragmentArgs(recharge).eligibleCaldaDorData

        // A discounted title needs both the "sift_recharge_discount" flag and a non-empty
        // discountedPrice. For example, with the flag on and discount null,
        // discountedPrice?.isNullOrEmpty() is true, so the title uses the regular price. With the
        // flag off, any discount is ignored.
        binding.title.text =
            if (isFeatureEnabled("sift_recharge_discount")) {
                if (eligibleCaldaDor.discount?.discountedPrice.isNullOrEmpty()) {
                    getString(
                        R.string.what_included_plan_title,
                        eligibleCaldaDor.quantity,
                        eligibleCaldaDor.unit,
                        eligibleCaldaDor.price
                    )
                } else {
                    getString(
                        R.string.what_included_plan_title_discount,
                        eligibleCaldaDor.quantity,
                        eligibleCaldaDor.unit,
                        eligibleCaldaDor.discount?.discountedPrice
                    )
                }
            } else {
                getString(
                    R.string.what_included_plan_title,
                    eligibleCaldaDor.quantity,
                    eligibleCaldaDor.unit,
                    eligibleCaldaDor.price
                )
            }
        // Locale.ROOT lowercases the whole formatted line, including the inserted expiry value,
        // the same way on every device locale.
        binding.rechargeExpiryDays.text = getString(R.string.expiry_message, eligibleCaldaDor.expiry)
            .lowercase(Locale.ROOT)

        // one message view per inclusion
        eligibleCaldaDor.inclusions.forEach { text ->
            val rootView = LayoutInflater.from(requireContext())
                .inflate(R.layout.view_whatsincluded, null, false)
            Objects.requireNonNull(rootView, "rootView")
            // The root of view_whatsincluded must be a TextView, or this cast throws
            // ClassCastException.
            val view = rootView as TextView
            view.text = text
            binding.whatsIncludedInOfferLayout.addView(view)
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding {
        // The view is always inflated unattached and added by hand only when attachToRoot is true;
        // container!! then throws if no container was given.
        val view = inflater.inflate(
            R.layout.fragment_manage_recharge_bottomsheet, container, false
        )
        if (attachToRoot) {
            container!!.addView(view)
        }
        // missingId holds the ID of the view currently being looked up, so a failed lookup reports
        // the first missing view. The views are checked in this order: rechargeExpiryDays, title,
        // whatsIncludedInOfferLayout.
        var missingId = R.id.rechargeExpiryDays
        val rechargeExpiryDays = view.findViewById<TextView>(R.id.rechargeExpiryDays)
        if (rechargeExpiryDays != null) {
            missingId = R.id.title
            val title = view.findViewById<TextView>(R.id.title)
            if (title != null) {
                missingId = R.id.whatsIncludedInOfferLayout
                val whatsIncludedInOfferLayout = view.findViewById<LinearLayout>(R.id.whatsIncludedInOfferLayout)
                if (whatsIncludedInOfferLayout != null) {
                    // The layout root must be a LinearLayout, or this cast throws
                    // ClassCastException.
                    binding = TextPairBinding(
                        view as LinearLayout,
                        rechargeExpiryDays,
                        title,
                        whatsIncludedInOfferLayout
                    )
                    return binding
                }
            }
        }
        // This is reached only when one of the three lookups returned null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun getInteractionName() = "whats_included_in_auto_recharge_offers"

}
