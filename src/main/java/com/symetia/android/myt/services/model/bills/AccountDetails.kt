/*
 * Holds a billing account's details as a parcelable value and derives display-ready facts from
 * them. The accountStatus getter combines the status string, the bill list and the balance summary
 * into one BillingAccountStatusEnum value, using the private unknownStatus check. The other
 * getters and predicates read payment profiles, the delivery method and the collection flags.
 * writeToParcel and the CREATOR companion must write and read fields in the same order, and each
 * nullable part is guarded by an int presence flag, so a change to one needs the matching change
 * in the other.
 */
package com.symetia.android.myt.services.model.bills

import android.os.Parcel
import android.os.Parcelable

data class AccountDetails(
    val customerId: String,
    var accountId: String,
    val billerCode: String,
    val customerRefNumber: String,
    val billDeliveryMethod: String,
    val billDetailType: String,
    val paymentMethodType: String,
    val inCollection: Boolean,
    val serviceRestricted: Boolean,
    val serviceSuspended: Boolean,
    val emailAddress: String,
    val billingCycle: BillingCycle?,
    val address: Address?,
    val accountBalanceSummary: AccountBalanceSummary?,
    val billDetails: List<BillDetails>?,
    val promiseToPay: PromiseToPay?,
    val legalDescriptions: List<LegalDescription>?,
    val paymentProfiles: List<PaymentProfiles>?,
    val status: String?,
    val servicesDisconnected: Boolean? = false
) : Parcelable {

    /**
     * Branch order decides ties. A missing balance summary gives STATUS_ERROR even for a FINAL
     * account, a credit balance wins over the overdue flag, and overdue wins over issued. Example:
     * status null, one bill and amount 12.5 give STATUS_BILL_ISSUED, or STATUS_OVERDUE when
     * showOverdueMessage is true; amount -3.0 gives STATUS_IN_CREDIT either way.
     */
    val accountStatus: BillingAccountStatusEnum
        get() {
            // Returning early here lets every later branch read the summary without a null check.
            accountBalanceSummary ?: return BillingAccountStatusEnum.STATUS_ERROR
            val totalBalanceDue =
                accountBalanceSummary.totalBalanceDisplay?.amount
            return when {
                status == BillingAccountStatusBFFEnum.FINAL.name ->
                    BillingAccountStatusEnum.STATUS_FINAL

                // A non-empty status that matches no BillingAccountStatusBFFEnum name ends here; a
                // null or empty status falls through to the bill and balance checks.
                !status.isNullOrEmpty() && !unknownStatus ->
                    BillingAccountStatusEnum.STATUS_UNKNOWN

                billDetails.isNullOrEmpty() ->
                    BillingAccountStatusEnum.STATUS_NO_BILL

                totalBalanceDue == null ->
                    BillingAccountStatusEnum.STATUS_ERROR

                totalBalanceDue == 0.0 -> BillingAccountStatusEnum.STATUS_BILL_PAID

                totalBalanceDue < 0.0 -> BillingAccountStatusEnum.STATUS_IN_CREDIT

                accountBalanceSummary.showOverdueMessage -> BillingAccountStatusEnum.STATUS_OVERDUE

                totalBalanceDue > 0.0 -> BillingAccountStatusEnum.STATUS_BILL_ISSUED

                else -> BillingAccountStatusEnum.STATUS_ERROR
            }
        }

    // True when status matches one of the known BFF status names
    private val unknownStatus: Boolean
        get() {
            // Compares by exact, case-sensitive enum name.
            for (status in BillingAccountStatusBFFEnum.values()) {

                if ((status.name) == this.status) {

                    return true
                }
            }
            return false

        }

    val billDeliveryMethodType: String
        get() {
            // The six listed methods pass through unchanged; any other value becomes "OTHER".
            return when (billDeliveryMethod) {
                "MAIL", "MAIL_AND_EMAIL", "APDM", "APDM_EMAIL", "ONLINE", "EMAIL" -> billDeliveryMethod
                else -> "OTHER"
            }
        }
    val lastBill: BillDetails?
        get() {
            // Null when the list is null or empty; otherwise the element at the end of the list.
            return billDetails?.takeIf { it.isNotEmpty() }?.last()
        }

    /**
     * Stops at the first profile whose direct debit type equals "Auto", compared case-sensitively.
     * A null or empty profile list gives false.
     */
    fun isDirectDebitTypeAuto(): Boolean {
        paymentProfiles?.let {
            it.forEach { paymentProfile ->
                if (paymentProfile.hasDirectDebitType() &&
                    paymentProfile.directDebitType == "Auto"
                ) {
                    return true
                }
            }
            return false
        } ?: return false
    }

    /**
     * Unlike isDirectDebitTypeAuto, any direct debit type counts here.
     */
    fun hasDirectDebitSetup(): Boolean {
        paymentProfiles?.let {
            return it.any { payment ->
                payment.hasDirectDebitType()
            }
        }
        return false
    }

    /**
     * MAIL and MAIL_AND_EMAIL are not in the list, so those accounts count as not opted in.
     */
    fun isOptInForEmailBills(): Boolean {
        return billDeliveryMethod in arrayListOf(
            "ONLINE",
            "EMAIL",
            "APDM",
            "APDM_EMAIL"
        )
    }

    /**
     * A missing amount counts as 0.0 and so makes the account ineligible, as does a null balance
     * summary. A null promiseToPay passes the PENDING check. Example: amount 40.0, not suspended
     * and no promise gives true.
     */
    fun isEligibleForPtp(): Boolean {
        accountBalanceSummary?.let { accountBalance ->
            val totalDue = accountBalance.totalBalanceDisplay?.amount ?: 0.0
            return totalDue > 0 && !isAccountSuspended()
                    && promiseToPay?.promiseToPayStatus != "PENDING"
        }
        return false
    }

    fun isAccountSuspended(): Boolean {
        // Being in collection alone is not enough; one of the two service flags must also be set.
        return inCollection && (serviceSuspended || serviceRestricted)
    }


    /**
     * Each nullable object is written as 1 followed by its content, or as a lone 0. Lists add
     * their size after the 1, so two bills write 1, 2, then each bill. Booleans are written as 1
     * or 0 ints.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(customerId)
        writeString(accountId)
        writeString(billerCode)
        writeString(customerRefNumber)
        writeString(billDeliveryMethod)
        writeString(billDetailType)
        writeString(paymentMethodType)
        writeInt(if (inCollection) 1 else 0)
        writeInt(if (serviceRestricted) 1 else 0)
        writeInt(if (serviceSuspended) 1 else 0)
        writeString(emailAddress)
        billingCycle?.apply {
            writeInt(1)
            writeToParcel(parcel, 0)
        } ?: writeInt(0)
        address?.apply {
            writeInt(1)
            writeToParcel(parcel, 0)
        } ?: writeInt(0)
        accountBalanceSummary?.apply {
            writeInt(1)
            writeToParcel(parcel, 0)
        } ?: writeInt(0)
        billDetails?.let {
            writeInt(1)
            writeInt(it.size)
            it.forEach { billDetail ->
                billDetail.writeToParcel(parcel, 0)
            }
        } ?: writeInt(0)
        promiseToPay?.apply {
            writeInt(1)
            writeToParcel(parcel, 0)
        } ?: writeInt(0)
        legalDescriptions?.let {
            writeInt(1)
            writeInt(it.size)
            it.forEach { legalDescription ->
                legalDescription.writeToParcel(parcel, 0)
            }
        } ?: writeInt(0)
        paymentProfiles?.let {
            writeInt(1)
            writeInt(it.size)
            it.forEach { paymentProfile ->
                paymentProfile.writeToParcel(parcel, 0)
            }
        } ?: writeInt(0)
        writeString(status)
        // Writing a flag and then the value lets null come back as null rather than as false.
        servicesDisconnected?.let {
            writeInt(1)
            writeInt(if (it) 1 else 0)
        } ?: writeInt(0)
    }

    /**
     * No file descriptors are written, so no special-content flags apply.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion named CREATOR becomes the static field that Android looks up to rebuild
     * instances.
     */
    companion object CREATOR : Parcelable.Creator<AccountDetails> {
        override fun createFromParcel(parcel: Parcel): AccountDetails {
            // Arguments are evaluated left to right, which makes these positional reads line up
            // with the write order. Each takeIf consumes its presence flag before deciding whether
            // to read more. The non-null asserts throw if a required string was written as null.
            return AccountDetails(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.takeIf { it.readInt() != 0 }?.let { BillingCycle.CREATOR.createFromParcel(parcel) },
                parcel.takeIf { it.readInt() != 0 }?.let { Address.CREATOR.createFromParcel(parcel) },
                parcel.takeIf { it.readInt() != 0 }
                    ?.let { AccountBalanceSummary.CREATOR.createFromParcel(parcel) },
                parcel.takeIf { it.readInt() != 0 }?.readInt()
                    ?.let { size ->
                        mutableListOf<BillDetails>().apply {
                            // The size is the count written after the flag, and each item's
                            // CREATOR reads that item's own fields in turn.
                            for (i in 0 until size) {
                                add(BillDetails.CREATOR.createFromParcel(parcel))
                            }
                        }
                    },
                parcel.takeIf { it.readInt() != 0 }?.let { PromiseToPay.CREATOR.createFromParcel(parcel) },
                parcel.takeIf { it.readInt() != 0 }?.readInt()?.let { size ->
                    mutableListOf<LegalDescription>().apply {
                        for (i in 0 until size) {
                            add(LegalDescription.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                parcel.takeIf { it.readInt() != 0 }?.readInt()?.let { size ->
                    mutableListOf<PaymentProfiles>().apply {
                        for (i in 0 until size) {
                            add(PaymentProfiles.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 }
            )
        }

        /**
         * arrayOfNulls returns an array of the requested size with every slot null, as
         * Parcelable.Creator expects.
         */
        override fun newArray(size: Int): Array<AccountDetails?> {
            return arrayOfNulls(size)
        }
    }
}
