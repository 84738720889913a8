/*
 * Adapts a mutable list of DashboardCard values to a RecyclerView, using each card's CardType
 * ordinal as its view type. onCreateViewHolder maps that type to a holder class and falls back to
 * ServiceCardViewHolder over the plain service card layout. onBindViewHolder hands each card and
 * its position to that holder's bind. Recycled holders get onDetached, and detaching the adapter
 * empties the list it holds.
 */
package app.dashboard.cards

import android.content.SharedPreferences
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.dashboard.msisdn.MsisdnServicesViewHolder
import app.dashboard.strategicprepaid.StrategicPrepaidServiceCard
import app.ui.binding2.ConstraintLayoutActionBinding
import app.ui.binding2.ConstraintLayoutDetailBinding
import app.ui.binding2.TwoServiceCardBinding
import com.dalvevan.mobile.norririx.R
import com.dalvevan.mobile.norririx.serviceplan.CardType
import com.dalvevan.mobile.norririx.serviceplan.ServicesFragment

class ServicesAdapter(
    private val servicesFragment: ServicesFragment,
    var cardVOList: MutableList<DashboardCard>,
    private val preferences: SharedPreferences
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = cardVOList.size

    override fun getItemViewType(position: Int): Int {
        // CardSpacingDecoration compares this value at position 0 with CHANGE_ORDER's ordinal to
        // decide spacing.
        return cardVOList[position].type.ordinal
    }

    /**
     * The cast holds because onCreateViewHolder types every holder it makes as
     * ServiceCardViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ServiceCardViewHolder).bind(cardVOList[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // STRATEGIC_PREPAID and GENERIC_SERVICE share the two-service card binding; any unmatched
        // type, such as UNKNOWN or CHANGE_ORDER, falls through to the plain layout.
        val holder: ServiceCardViewHolder = when (viewType) {
            CardType.STRATEGIC_PREPAID.ordinal ->
                StrategicPrepaidServiceCard(inflateBaseCard(parent), servicesFragment)
            CardType.GENERIC_SERVICE.ordinal ->
                GenericServiceCardHolder(inflateBaseCard(parent), servicesFragment)
            CardType.NO_SERVICES.ordinal ->
                NoServiceCardHolder(
                    ConstraintLayoutActionBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),
                    servicesFragment,
                    preferences
                )
            CardType.MSISDN_SIGN_IN_INFO.ordinal -> MsisdnServicesViewHolder(
                ConstraintLayoutDetailBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ), servicesFragment
            )
            else -> ServiceCardViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.service_card_layout, parent, false) as ConstraintLayout,
                servicesFragment
            )
        }

        return holder
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // This clears the caller's list too, since it is the same instance, and getItemCount
        // returns 0 until the list is refilled.
        cardVOList.clear()
    }

    /**
     * Every holder is told it is detached before RecyclerView reuses it.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as ServiceCardViewHolder).onDetached()
    }

    private fun inflateBaseCard(parent: ViewGroup): TwoServiceCardBinding {
        return TwoServiceCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }
}
