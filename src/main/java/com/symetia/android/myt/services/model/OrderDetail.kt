/*
 * Models one order's details as a cacheable, parcelable response. Predicates classify the order by
 * exact, case-sensitive matches on its status, category, sub-category and installation fields.
 * Parcel reading and writing follow one fixed field sequence, so any field that is added or
 * reordered must change the constructor and writeToParcel together. The companion builds the
 * detail request URL that serves as the cache key.
 */
package com.symetia.android.myt.services.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import android.text.format.DateUtils
import app.cache.CacheableResponse
import com.symetia.android.myt.services.util.NetworkUtil
import java.util.Date

data class OrderDetail(
    val orderId: String,
    val orderStatus: String,
    val orderCategory: String,
    val orderDescription: String,
    val orderCreatedDate: Date?,
    val orderCompletedDate: Date?,
    val customerId: String,
    val billingAccountId: String,
    val installationType: String?,
    val technologyType: String?,
    val productType: String?,
    val productSubType: String?,
    val derivedOrderSubCategory: String?,
    val milestones: List<Milestone>?,
    val otherAttributes: OtherAttributes?,
    val customerActions: List<CustomerAction>?
) : CacheableResponse(), Parcelable {

    /**
     * Uses the same cache times as the order list: one hour short and 30 days long.
     */
    override val shortCacheTime: Long
        get() = DateUtils.HOUR_IN_MILLIS

    override val longCacheTime: Long
        get() = DateUtils.DAY_IN_MILLIS * 30

    // Nullable values are preceded by a presence flag; lists then carry their size
    constructor(source: Parcel) : this(
        source.readString() as String,
        source.readString() as String,
        source.readString() as String,
        source.readString() as String,
        source.readSerializable() as Date?,
        source.readSerializable() as Date?,
        source.readString() as String,
        source.readString() as String,
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        if (source.readInt() != 0) {
            // Milestones are read with Milestone.CREATOR, while customer actions below use
            // parcelableCreator. Each element must read exactly what its own writeToParcel wrote,
            // or every later field shifts.
            val size = source.readInt()
            ArrayList<Milestone>(size).apply {
                repeat(size) { add(Milestone.CREATOR.createFromParcel(source)) }
            }
        } else {
            null
        },
        if (source.readInt() != 0) OtherAttributes.CREATOR.createFromParcel(source) else null,
        if (source.readInt() != 0) {
            val size = source.readInt()
            ArrayList<CustomerAction>(size).apply {
                repeat(size) { add(parcelableCreator<CustomerAction>().createFromParcel(source)) }
            }
        } else {
            null
        }
    )

    override fun describeContents() = 0

    /**
     * Writes fields in constructor order. The four non-null strings are read back with a cast to
     * String, so they rely on never being written as null. Dates go through Serializable, and
     * children get flags 0 rather than the incoming flags.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(orderId)
        writeString(orderStatus)
        writeString(orderCategory)
        writeString(orderDescription)
        writeSerializable(orderCreatedDate)
        writeSerializable(orderCompletedDate)
        writeString(customerId)
        writeString(billingAccountId)
        writeString(installationType)
        writeString(technologyType)
        writeString(productType)
        writeString(productSubType)
        writeString(derivedOrderSubCategory)
        if (milestones != null) {
            writeInt(1)
            writeInt(milestones.size)
            milestones.forEach { it.writeToParcel(this, 0) }
        } else {
            writeInt(0)
        }
        // OtherAttributes takes a presence flag but no size, because it is a single object.
        if (otherAttributes != null) {
            writeInt(1)
            otherAttributes.writeToParcel(this, 0)
        } else {
            writeInt(0)
        }
        if (customerActions != null) {
            writeInt(1)
            writeInt(customerActions.size)
            customerActions.forEach { it.writeToParcel(this, 0) }
        } else {
            writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderDetail> = object : Parcelable.Creator<OrderDetail> {
            override fun createFromParcel(source: Parcel): OrderDetail {
                return OrderDetail(source)
            }

            override fun newArray(size: Int): Array<OrderDetail?> {
                return arrayOfNulls(size)
            }
        }

        const val HARDWARE = "Hardware"
        const val GATEWAY = "Gateway"

        /**
         * The path keeps an {orderId} placeholder, and the map supplies the value under the same
         * name "orderId".
         */
        fun createCacheKey(baseUrl: String, orderId: String) = NetworkUtil.buildUrlWithParams(
            baseUrl + "/presentation/v1/mytelstra-mobile/order-management/orders/{orderId}",
            hashMapOf(
                "orderId" to orderId
            )
        )
    }

    fun isInProgress() = orderStatus == "IN_PROGRESS"

    fun isOnHold() = orderStatus == "ON_HOLD"

    /**
     * Matches "COMPLETE" exactly, so any other spelling, such as "COMPLETED", gives false.
     */
    fun isCompleted() = orderStatus == "COMPLETE"

    fun isCancelled() = orderStatus == "CANCELLED"

    /**
     * Both conditions must match, so a Fixed order with sub-category "UPGRADE" gives false.
     */
    fun isFixedAddNewOrder(): Boolean {
        return orderCategory == "Fixed" &&
                derivedOrderSubCategory == "ADD_NEW"
    }

    fun isFixedOrder() = orderCategory == "Fixed"

    fun isPrepaidOrder() = orderCategory == "Prepaid"

    /**
     * Either port-in sub-category counts. A null sub-category gives false here and in the other
     * sub-category checks.
     */
    fun isPortInOrder(): Boolean {
        return derivedOrderSubCategory == "PORT_IN" ||
                derivedOrderSubCategory == "PORT_IN_TRANSITION"
    }

    fun isPortOutOrder(): Boolean {
        return derivedOrderSubCategory == "PORT_OUT"
    }

    fun isDowngradeOrder() = derivedOrderSubCategory == "DOWNGRADE"

    fun isUpgradeOrder() = derivedOrderSubCategory == "UPGRADE"

    /**
     * Whether the derived order sub category is one of the disconnect order sub types.
     */
    fun isDisconnectOrderSubType(): Boolean {
        // A null sub-category is not in the set, so the result is false.
        return derivedOrderSubCategory in setOf(
            "DISCONNECT",
            "SERVICE_TRANSFER_IN_REVERSAL",
            "SERVICE_TRANSFER_OUT",
            "SERVICE_TRANSFER_PORT_OUT",
            "CONNECT_OUTSTANDING_EXTERNAL_OUT",
            "DISCONNECT_PORT_OUT",
        )
    }

    /**
     * Returns true for every order that is not a Fixed ADD_NEW order. For a Fixed ADD_NEW order,
     * it is true only when otherAttributes or its confirmedConnectionMsg is null, or the message
     * is empty, so any non-empty message gives false.
     */
    fun isConfirmedConnectionDateEmpty(): Boolean {
        return when {
            isFixedAddNewOrder() -> otherAttributes?.confirmedConnectionMsg.isNullOrEmpty()
            else -> true
        }
    }

    fun isSelfInstallationKit(): Boolean {

        // All three fields must match. Product type and sub-type use the HARDWARE and GATEWAY
        // constants, while installationType is compared to the literal "SIK".
        return installationType == "SIK" &&
                productType == HARDWARE &&
                productSubType == GATEWAY
    }

}
