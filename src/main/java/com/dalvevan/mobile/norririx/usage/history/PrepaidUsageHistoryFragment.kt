/*
 * Lists prepaid usage history entries for calls, data and messages. Tapping one moves to the
 * aggregation destination for that usage type, passing on this fragment's serviceId and
 * accountUuid. createBinding builds the binding by hand from the inflated layout, and
 * onViewCreated attaches the three click listeners to it. On every tap, navigateToAggregation
 * reads and checks this fragment's arguments again, then packs a new bundle for the destination.
 * It stores the usage type as Parcelable or Serializable, whichever the class supports.
 */
package com.dalvevan.mobile.norririx.usage.history

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import app.base.BaseFragment
import app.usage.history.AggregationFragmentArgs
import app.usage.history.PrepaidUsageHistoryFragmentArgs
import app.core.util.navigateWithAnim
import app.ui.binding2.TitleTripleBinding
import com.dalvevan.mobile.norririx.R
import com.symetia.android.myt.services.model.UsageType
import com.symetia.android.myt.views.TitleSubtitleWithLeftRightImageView
import java.io.Serializable

class PrepaidUsageHistoryFragment : BaseFragment() {
    lateinit var binding: TitleTripleBinding

    override fun updateTitle() {
        // When the fragment is not attached, activity is null and the title is left unchanged.
        activity?.title = getString(R.string.usage_history)
    }

    override fun getScreenName(): String {
        return "strategic_prepaid_usage_history"
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from the aggregation screen reports this screen
        // again.
        analyticsTracker.trackScreenLoaded(
            screenName = "Usage history",
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Inside these lambdas, this is the fragment, not the clicked view. The second row maps to
        // DATA and the third row to MESSAGE.
        binding.firstTitleSubtitle.setOnClickListener { navigateToAggregation(this, UsageType.CALL) }
        binding.thirdTitleSubtitle.setOnClickListener { navigateToAggregation(this, UsageType.MESSAGE) }
        binding.secondTitleSubtitle.setOnClickListener { navigateToAggregation(this, UsageType.DATA) }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding {
        val view = inflater.inflate(R.layout.fragment_prepaid_usage_history, parent, false)
        if (attachToParent) {
            parent!!.addView(view)
        }
        // Tracks the view currently being looked up, so a missing one can be reported
        var id = R.id.ctaCallUsage
        val ctaCallUsage = view.findViewById<TitleSubtitleWithLeftRightImageView>(R.id.ctaCallUsage)
        if (ctaCallUsage != null) {
            id = R.id.ctaDataUsage
            val ctaDataUsage = view.findViewById<TitleSubtitleWithLeftRightImageView>(R.id.ctaDataUsage)
            if (ctaDataUsage != null) {
                id = R.id.ctaMessagesUsage
                val ctaMessagesUsage = view.findViewById<TitleSubtitleWithLeftRightImageView>(R.id.ctaMessagesUsage)
                if (ctaMessagesUsage != null) {
                    id = R.id.tvDetailUsageSubHeader
                    val tvDetailUsageSubHeader = view.findViewById<TextView>(R.id.tvDetailUsageSubHeader)
                    if (tvDetailUsageSubHeader != null) {
                        id = R.id.tvDisclaimer
                        val tvDisclaimer = view.findViewById<TextView>(R.id.tvDisclaimer)
                        if (tvDisclaimer != null) {
                            // The cast requires the layout root to be a ScrollView, otherwise a
                            // ClassCastException is thrown.
                            binding = TitleTripleBinding(
                                view as ScrollView,
                                ctaCallUsage,
                                ctaDataUsage,
                                ctaMessagesUsage,
                                tvDetailUsageSubHeader,
                                tvDisclaimer
                            )
                            return binding
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    companion object {
        @JvmStatic
        fun navigateToAggregation(
            dest: PrepaidUsageHistoryFragment,
            usageType: UsageType
        ) {
            // Throws IllegalStateException when the fragment has no arguments bundle, so a tap
            // fails rather than navigating without IDs.
            val bundle = dest.requireArguments()
            // Sets the class loader used for any later unparcelling of the bundle's values.
            bundle.setClassLoader(PrepaidUsageHistoryFragmentArgs::class.java.classLoader)
            // A missing key and a key mapped to null fail with different messages. For example,
            // "serviceId" stored as null passes containsKey but is then rejected by the elvis
            // check.
            if (!bundle.containsKey("serviceId")) {
                throw IllegalArgumentException("Required argument \"serviceId\" is missing and does not have an android:defaultValue")
            }
            val serviceId = bundle.getString("serviceId")
                ?: throw IllegalArgumentException("Argument \"serviceId\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("accountUuid")) {
                throw IllegalArgumentException("Required argument \"accountUuid\" is missing and does not have an android:defaultValue")
            }
            val accountUuid = bundle.getString("accountUuid")
                ?: throw IllegalArgumentException("Argument \"accountUuid\" is marked as non-null but was passed a null value.")
            val args = PrepaidUsageHistoryFragmentArgs(serviceId, accountUuid)

            val controller = dest.findNavController()
            // The aggregation arguments combine the tapped usage type with the two IDs that were
            // just validated.
            val aggregationArgs = AggregationFragmentArgs(usageType, args.serviceId, args.accountUuid)
            val aggregationBundle = Bundle()
            // The check uses the declared class, not the value. A Kotlin enum that does not
            // implement Parcelable is still Serializable through java.lang.Enum, so it takes the
            // else branch.
            if (Parcelable::class.java.isAssignableFrom(UsageType::class.java)) {
                aggregationBundle.putParcelable("usageType", aggregationArgs.usageType as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(UsageType::class.java)) {
                    // Thrown only when UsageType supports neither form, and this happens before
                    // any navigation.
                    throw UnsupportedOperationException(
                        UsageType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                aggregationBundle.putSerializable("usageType", aggregationArgs.usageType as Serializable)
            }
            // The IDs are copied under the same keys the source fragment uses, so the destination
            // reads them by those names.
            aggregationBundle.putString("serviceId", aggregationArgs.serviceId)
            aggregationBundle.putString("accountUuid", aggregationArgs.accountUuid)
            // The target is fixed to the aggregation destination ID. Only the bundle contents
            // change from one tap to the next.
            controller.navigateWithAnim(R.id.strategicPrepaidUsageHistoryAggregationDest, aggregationBundle)
        }
    }
}
