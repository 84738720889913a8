/*
 * Base screen that shows a service summary as a RecyclerView list inside a swipe-to-refresh
 * layout, with a sign-in section below it. createBinding inflates the layout and fills
 * summaryBinding. bindSummaryViews gets the view models, attaches the event observers and then
 * calls loadServiceSummary. updateCmsContent builds the adapter from getSummaryItems on its first
 * call and attaches it to the list. Subclasses supply the items, the loading and the event
 * handling. The add, refresh and remove helpers edit the adapter's list in place and notify it;
 * they do nothing until the adapter exists. Because summaryBinding is lateinit, createBinding must
 * run before updateCmsContent or updateSignInSection.
 */
package app.service.summary.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.caldador.CaldaDorOffersViewModel
import app.cache.cms.CmsTextMap
import app.core.util.navigateWithClearStack
import app.factory.repository.dispatch.ServiceSummaryAdapter
import app.factory.repository.dispatch.ServiceSummaryEvent
import app.factory.repository.dispatch.ServiceSummaryViewModel
import app.factory.repository.dispatch.ServiceSummaryVO
import app.factory.repository.dispatch.StrategicPrepaidSummaryDiscountVO
import app.image.glide.hide
import app.image.glide.show
import app.ui.binding2.ConstraintLayoutRefreshBinding
import app.ui.binding2.SignInButtonMessageBinding
import com.dalvevan.mobile.norririx.R
import com.dalvevan.mobile.norririx.serviceplan.summary.ServiceSummaryItemType
import com.dalvevan.mobile.norririx.util.ChromeTabLaunchCodes
import com.symetia.android.myt.views.SymetiaSwipeToRefreshLayout

/**
 * The services summary screen
 **/
abstract class ServiceSummaryFragment2 : BaseServiceSummaryFragment() {

    lateinit var serviceSummaryViewModel: ServiceSummaryViewModel
    lateinit var accountViewModel: CaldaDorOffersViewModel
    /**
     * Set only in updateCmsContent; every list-editing helper checks isInitialized first, so calls
     * made before that are ignored.
     */
    lateinit var adapter: ServiceSummaryAdapter
    lateinit var summaryBinding: ConstraintLayoutRefreshBinding

    companion object {
        /**
         * The top row, which addSummaryItem scrolls back to after each edit.
         */
        const val DEFAULT_POSITION = 0
    }

    /**
     * This function returns a list of [ServiceSummaryVO] items to display in the [RecyclerView]
     * in the service summary
     *
     * @return the [List] of [ServiceSummaryVO] items to display in the [RecyclerView] in the service summary
     */
    abstract fun getSummaryItems(): List<ServiceSummaryVO>

    /**
     * This function is called in order to load the service summary
     */
    abstract fun loadServiceSummary()

    abstract fun onSummaryItemClicked(serviceSummaryEvent: ServiceSummaryEvent<*>)

    override fun updateCmsContent(cmsContentReader: CmsTextMap) {
        super.updateCmsContent(cmsContentReader)

        summaryBinding.run {
            // The adapter is built only once, so later CMS updates reattach the same adapter with
            // its current items instead of reloading getSummaryItems.
            if (!this@ServiceSummaryFragment2::adapter.isInitialized) {
                adapter = ServiceSummaryAdapter(this@ServiceSummaryFragment2, getSummaryItems().toMutableList())
            }
            val layoutManager = LinearLayoutManager(context)
            recyclerView.setLayoutManager(layoutManager)
            recyclerView.adapter = adapter
            // With no item animator, the change, insert and remove notifications below redraw rows
            // without animation.
            recyclerView.itemAnimator = null
            // If we need to show a direct view... scroll down to that item
            directViewType?.let { type ->
                val index = adapter.summaryItems.indexOfFirst {
                    // Finds the first row whose type equals directViewType; if that type sits at
                    // index 3, row 3 is scrolled into view.
                    type == it.serviceSummaryItemType
                }
                layoutManager.scrollToPosition(index)
            }
        }
    }

    override fun bindSummaryViews() {
        // Both view models are scoped to this fragment, so they last as long as the fragment
        // rather than the activity.
        serviceSummaryViewModel = ViewModelProvider(this, viewModelFactory).get(ServiceSummaryViewModel::class.java)
        serviceSummaryViewModel.serviceSummaryDataModel = serviceSummaryDataModel
        accountViewModel = ViewModelProvider(this, viewModelFactory).get(CaldaDorOffersViewModel::class.java)
        // Observers are bound to viewLifecycleOwner, so they stop receiving updates once the
        // fragment's view is destroyed.
        serviceSummaryViewModel.eventQueue.events.observe(
            viewLifecycleOwner,
            ServiceSummaryEventObserver(this)
        )
        eventViewModel.eventLiveData.observe(
            viewLifecycleOwner,
            PrepaidIRNavigationObserver(this)
        )
        // Called last, after both view models and both observers are in place.
        loadServiceSummary()
    }

    /**
     * Compares the view type the adapter reports for the row at position with the ordinal of the
     * new item's type. If they match, the row is replaced and redrawn. Otherwise the item is
     * inserted and later rows shift down by one. For example, with [A, B], adding C at 1 when B's
     * type differs gives [A, C, B].
     */
    fun <T : ServiceSummaryVO> addSummaryItem(position: Int, itemToAdd: T) {
        if (this::adapter.isInitialized) {
            // If we are editing the object in position, then just replace the object
            // Otherwise if it is new, then add them
            if (adapter.getItemViewType(position) == itemToAdd.serviceSummaryItemType.ordinal) {
                adapter.summaryItems[position] = itemToAdd
                adapter.notifyItemRangeChanged(position, 1)
            } else {
                adapter.summaryItems.add(position, itemToAdd)
                adapter.notifyItemRangeInserted(position, 1)
            }
            // After either a replace or an insert, the list scrolls back to the top row.
            summaryBinding.recyclerView.scrollToPosition(DEFAULT_POSITION)
        }
    }

    fun refreshSummaryItems() {
        if (this::adapter.isInitialized) {
            val summaryItems = getSummaryItems()
            // Emptying the old list before swapping in a fresh copy means any other holder of the
            // old list reference also sees it empty.
            adapter.summaryItems.clear()
            adapter.summaryItems = summaryItems.toMutableList()
            // Every row is rebound, because the whole list may have changed.
            adapter.notifyDataSetChanged()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only returns from the new-connection and manage-data-pool flows are handled; any other
        // request code leaves the screen unchanged.
        if (requestCode == ChromeTabLaunchCodes.NEW_CONNECTION_CODE.code || requestCode == ChromeTabLaunchCodes.MANAGE_DATA_POOL_CODE.code) {
            val serviceFragmentArgs = Bundle()
            // The returning request code goes to the services destination under
            // services_request_code, so that destination receives which flow came back.
            serviceFragmentArgs.putInt("services_request_code", requestCode)
            NavHostFragment.findNavController(this).navigateWithClearStack(
                R.id.servicesDest,
                serviceFragmentArgs
            )
        }
    }

    fun removeRechargeDiscountAlert(position: Int) {
        // position must be inside the list, since summaryItems[position] is read directly. Removal
        // needs this row to hold a RECHARGE_DISCOUNT_ALERT item.
        if (this::adapter.isInitialized && adapter.summaryItems[position].serviceSummaryItemType == ServiceSummaryItemType.RECHARGE_DISCOUNT_ALERT) {
            val rechargeDiscountAlertVO: StrategicPrepaidSummaryDiscountVO? = adapter.summaryItems[position].strategicPrepaidSummaryDiscountVO
            // A null discount object means nothing is removed.
            rechargeDiscountAlertVO?.let { rechargeDiscountAlert ->
                if (rechargeDiscountAlert.isATLPromotion) {
                    // The row is removed only if the adapter reports ALERT's value or
                    // RECHARGE_DISCOUNT_ALERT's ordinal for it; with any other view type the list
                    // is left as it is.
                    if (adapter.getItemViewType(position) == ServiceSummaryItemType.ALERT.value || adapter.getItemViewType(
                            position
                        ) == ServiceSummaryItemType.RECHARGE_DISCOUNT_ALERT.ordinal) {
                        adapter.summaryItems.removeAt(position)
                        adapter.notifyItemRangeRemoved(position, 1)
                    }
                }
            }
        }
    }

    fun updateSignInSection() {
        summaryBinding.run {
            // Show the sign in message if the user is not signed in
            if (userAccountManager.hasAuthState().not()) {
                includedLayout.root.show()
                // Set the click listener for sign in
                includedLayout.signInButton.setOnClickListener { _ ->
                    startLoginFlow()
                }
                // A missing msisdnDetails or name list counts as 0. In that case neither branch
                // below runs, so the message is not touched and the button keeps the login action.
                val msisdnUserCount = userAccountManager.msisdnDetails?.getMsisdnUserNames()?.size ?: 0
                // With exactly one stored name, the formatted message includes that name and the
                // button still starts login.
                if (msisdnUserCount == 1) {
                    includedLayout.signInMessage.show()
                    includedLayout.signInMessage.text = String.format(
                        getString(R.string.msisdn_user_sign_in_with),
                        userAccountManager.msisdnDetails?.getMsisdnUserNames()?.first()
                    )
                } else if (msisdnUserCount > 1) {
                    // With several names, a generic message and a new button label are shown. The
                    // login listener is replaced, so the button opens the account picker instead.
                    includedLayout.signInMessage.show()
                    includedLayout.signInMessage.text =
                        getString(R.string.msisdn_multiple_accounts_message)
                    includedLayout.signInButton.text =
                        getString(R.string.msisdn_multi_user_sign_in_button)
                    includedLayout.signInButton.setOnClickListener(MultiUserSignInClickListener(this@ServiceSummaryFragment2))
                }
            } else {
                includedLayout.root.hide()
            }
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding {
        // Inflated with attach false and then added by hand when attachToParent is true; container
        // must be non-null in that case.
        val view = inflater.inflate(R.layout.fragment_service_summary, container, false)
        if (attachToParent) {
            container!!.addView(view)
        }
        // The id of the first required view that could not be found
        var missingId = R.id.refreshLayout
        val refreshLayout = view.findViewById<SymetiaSwipeToRefreshLayout>(R.id.refreshLayout)
        if (refreshLayout != null) {
            missingId = R.id.serviceBottomView
            val bottomView = view.findViewById<View>(R.id.serviceBottomView)
            if (bottomView != null) {
                val serviceBottomView = SignInButtonMessageBinding.bind(bottomView)
                val recyclerView = view.findViewById<RecyclerView>(R.id.serviceSummaryRecyclerView)
                if (recyclerView != null) {
                    // The inflated root must be a ConstraintLayout, or this cast throws.
                    val layout = view as ConstraintLayout
                    summaryBinding = ConstraintLayoutRefreshBinding(
                        layout,
                        refreshLayout,
                        serviceBottomView,
                        recyclerView
                    )
                    return summaryBinding
                }
                missingId = R.id.serviceSummaryRecyclerView
            }
        }
        // Reached only when a required view is missing. For example, if refreshLayout exists but
        // serviceBottomView does not, the message gives serviceBottomView's resource name.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    /**
     * Reports that this screen does not require a network connection.
     */
    override fun requiresNetwork(): Boolean {
        return false
    }

}
