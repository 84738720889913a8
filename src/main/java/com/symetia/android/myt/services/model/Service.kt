/*
 * Service holds one service record that Gson fills from JSON; the @SerializedName keys map the
 * JSON lists onto private nullable fields. Public code reads those lists through non-null getters.
 * Most methods are predicates that classify the service by comparing type, paymentMode, status,
 * shared, davinci or plan.planType against fixed strings, and getServiceType combines them into
 * one label. Parcelable support is written by hand, so writeToParcel and createFromParcel must
 * write and read the same fields in the same order.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Locale

data class Service(
        val id: String,
        val serviceId: String,
        val addressId: Int,
        val name: String,
        val customName: String = "",
        val type: String,
        val subType: String? = null,
        var shared: Boolean = false,
        var paymentMode: String? = null,
        var status: String = "ACTIVE",
        var plan: Plan? = null,
        @SerializedName("addOns")
        private val _addOns: List<ServiceAddOn>? = listOf(),
        @SerializedName("hardware")
        private val _hardware: List<ServiceHardware>? = listOf(),
        val contract: ServiceContract? = null,
        @SerializedName("attributes")
        private val _attributes: List<Attribute>? = listOf(),
        var isBundleService: Boolean = false,
        var nickNameServiceType: String? = null,
        var davinci: Boolean = false,
        var upgradable: Boolean = false,
        var technologyType: String? = null,
        var internetAccessType: String? = null,
        var isMsisdnService: Boolean = false,
        var isMsisdnTdiService: Boolean = false,
        var isCorporateMsisdnService: Boolean = false,
        var tradeInEligible: Boolean? = false

) : Parcelable {

    /**
     * These two are declared in the class body, not the constructor. They are left out of equals,
     * hashCode, toString and copy, and they are not parceled, so they come back as null after a
     * parcel round trip.
     */
    var groupOrBanId: String? = null
    var nickname: String? = null

    /**
     * Returns null when no hardware item matches, or when the matched item has no contract.
     */
    fun getDeviceProtectEnabledAssetNumber(): String? {
        return getDeviceProtectEnabledHardware()?.hardwareContract?.assetNumber
    }

    /**
     * Checking != false also matches a deviceProtectEnabled of null and a missing
     * hardwareContract. The first item of any non-empty list qualifies unless its flag is
     * explicitly false.
     */
    fun getDeviceProtectEnabledHardware(): ServiceHardware? {
        return _hardware?.find { serviceHardware ->
            serviceHardware.hardwareContract?.deviceProtectEnabled != false
        }
    }

    /**
     * The first matching branch wins, so the order of the checks matters. For example, type MOBILE
     * with paymentMode SUBSCRIPTION fails the postpaid and prepaid checks and falls through to
     * "MOBILE". The same happens for MOBILE_DATA with SUBSCRIPTION.
     */
    fun getServiceType(): String {

        return when {
            isPostpaidMobile() -> "POSTPAID"
            isPrepaidMobile() or isPrepaidMbb() -> "PREPAID"
            isHomePhone() -> "VOICE"
            isSmartHome() -> "SMART_HOME"
            isWirelessBroadband() -> "WIRELESS_BROADBAND"
            isInternet() -> "INTERNET"
            isFoxtel() -> "FOXTEL"
            isSymetiaAir() -> "SYMETIA_AIR"
            isMailBox() -> "MAILBOX"
            isFixedLine() -> "FIXED_LINE"
            isIot() -> "IOT"
            else -> "MOBILE"
        }
    }

    fun isActive(): Boolean {
        return "ACTIVE" == status
    }

    fun isUnlimitedPlan(): Boolean {
        return "UNLIMITED" == plan?.planType
    }

    fun isPremiumPlan(): Boolean {
        return "PREMIUM" == plan?.planType
    }

    /**
     * Unlike isPostpaidMobile, this also accepts SUBSCRIPTION. It still requires type MOBILE, so
     * MOBILE_DATA returns false.
     */
    fun isPostpaid(): Boolean {
        return type == "MOBILE" && (paymentMode == "POSTPAID" || paymentMode == "SUBSCRIPTION")
    }

    fun isPostpaidMbb(): Boolean {
        return type == "MOBILE_DATA" && paymentMode == "SUBSCRIPTION"
    }

    fun isPostpaidMobile(): Boolean {
        return type == "MOBILE" && paymentMode == "POSTPAID"
    }

    /**
     * Only checks that a puk attribute exists; its value may still be null.
     */
    fun isPukSupported(): Boolean {
        return _attributes?.any { it.name == "puk" } ?: false
    }

    /**
     * first throws NoSuchElementException when there is no simSerialNumber attribute, and !!
     * throws when its value is null. Callers must know the attribute exists and has a value.
     */
    fun getOldSimSerialNumber(): String {
        return attributes.first {
            it.name == "simSerialNumber"

        }.value!!
    }

    /**
     * Throws when there is no puk attribute, so check isPukSupported first. Returns null when the
     * attribute exists with a null value.
     */
    fun getPukCode(): String? {
        return attributes.first { it.name == "puk" }.value
    }

    /**
     * A null or empty nickNameServiceType both map to "OTHER".
     */
    fun getServiceNickNameType(): String {
        return if (!nickNameServiceType.isNullOrEmpty()) nickNameServiceType!!
        else "OTHER"
    }

    fun isInactive(): Boolean {
        return "INACTIVE" == status
    }

    fun isSuspended(): Boolean {
        return "SUSPENDED" == status
    }

    fun isPrepaidMobile(): Boolean {
        return type == "MOBILE" && paymentMode == "PREPAID"
    }

    fun isPrepaidMbb(): Boolean {
        return type == "MOBILE_DATA" && paymentMode == "PREPAID"
    }

    fun isHomePhone(): Boolean {
        return type == "VOICE"
    }

    fun isFixedLine(): Boolean {
        return type == "FIXED_LINE"
    }

    fun isIot(): Boolean {
        return type == "IOT"
    }

    fun isSmartHome(): Boolean {
        return type == "SMART_HOME"
    }

    fun isInternet(): Boolean {
        return type == "INTERNET"
    }

    /**
     * Requires both conditions: an NBN access type on a non-INTERNET service returns false.
     */
    fun isNbnService(): Boolean {
        return "NBN" == internetAccessType && isInternet()
    }

    fun isWirelessBroadband(): Boolean {
        return type == "WIRELESS_BROADBAND"
    }

    fun isFoxtel(): Boolean {
        return type == "FOXTEL"
    }

    fun isSymetiaAir(): Boolean {
        return type == "SYMETIA_AIR"
    }

    fun isMailBox(): Boolean {
        return type == "MAILBOX"
    }

    /**
     * Covers both MOBILE and MOBILE_DATA, whereas isMobileLegacy only considers MOBILE.
     */
    fun isMobileDaVinci(): Boolean {
        return (type == "MOBILE" || type == "MOBILE_DATA") && davinci
    }

    fun isStrategicPrepaidOrMbb(): Boolean {
        return (isPrepaidMobile() || isPrepaidMbb()) && davinci
    }

    fun isStrategicPrepaidMbb(): Boolean {
        return isPrepaidMbb() && davinci
    }

    fun isStrategicPrepaidMobile(): Boolean {
        return isPrepaidMobile() && davinci
    }

    fun isMobile(): Boolean {
        return type == "MOBILE"
    }

    fun isMobileLegacy(): Boolean {
        return type == "MOBILE" && !davinci
    }

    fun isDirectoryListSupported() = _attributes?.any {
        it.name == "directoryListingType"
    } ?: false

    /**
     * Lowercases with Locale.ROOT so the result does not depend on the device language. A value of
     * "Listed" or "LISTED" matches, and a null value does not.
     */
    fun isDirectoryListed(): Boolean {
        return _attributes?.any {
            "directoryListingType" == it.name && "listed" == it.value?.toLowerCase(Locale.ROOT)
        } ?: false
    }

    /**
     * equals with ignoreCase true accepts, for example, "standard esim". A null value never
     * matches.
     */
    fun isSimCategoryEsim(): Boolean {
        return _attributes?.any {
            it.name == "simCategory" && (it.value.equals("Standard eSIM", true)
                    || it.value.equals("Standard eSIM Card", true))

        } ?: false
    }

    /**
     * When several add-ons share a type, the first in list order is returned. An empty or absent
     * list returns null.
     */
    fun getAddOn(type: String): ServiceAddOn? {
        return addOns.find { addOn -> addOn.type == type }
    }

    fun getAddOnByName(name: String): ServiceAddOn? {
        return addOns.find { addOn -> addOn.name == name }
    }

    fun getAddOnStatusActive(type: String): ServiceAddOn? {
        return addOns.find { addOn -> addOn.type == type && addOn.status == "ACTIVE" }
    }

    /**
     * These getters turn a null list from JSON into an empty list, so callers never need a null
     * check.
     */
    val addOns: List<ServiceAddOn>
        get() = _addOns ?: listOf()

    val attributes: List<Attribute>
        get() = _attributes ?: listOf()

    val hardware: List<ServiceHardware>
        get() = _hardware ?: listOf()


    /**
     * A null plan makes every comparison false.
     */
    fun isPlatinumService(): Boolean {
        return plan?.planType == "SUPPORT" || plan?.planType == "PREMIUM_SUPPORT_SMB" || plan?.planType == "PREMIUM_SUPPORT_SMB_LOYALTY"
    }

    fun isDvLitePlan(): Boolean {
        return plan?.planType == "DAVINCI_LITE"
    }

    fun isLegacyPostpaidStandalone(): Boolean {
        return isPostpaidMobile() && !shared
    }

    /**
     * Broader than isLegacyPostpaidShared: it also accepts MOBILE_DATA and SUBSCRIPTION services.
     */
    fun isSharedMobile(): Boolean {
        return (type == "MOBILE" || type == "MOBILE_DATA") && shared &&
                (paymentMode == "POSTPAID" || paymentMode == "SUBSCRIPTION")
    }

    fun isLegacyPostpaidShared(): Boolean {
        return isPostpaidMobile() && shared
    }

    fun isMobileSubscribed(): Boolean {
        return isMobile() && paymentMode == "SUBSCRIPTION"
    }

    /**
     * Null plan or null rechargeExpiryDays yields null, and == true turns that into false. A value
     * of 0 passes here but fails isPrepaidRechargeValidForAR, which needs more than 0.
     */
    fun isPrepaidRechargeValid(): Boolean {
        return plan?.rechargeExpiryDays?.let { it.toInt() >= 0 } == true
    }

    fun isPrepaidRechargeValidForAR(): Boolean {
        return plan?.rechargeExpiryDays?.let { it.toInt() > 0 } == true
    }

    fun isPrepaidRechargeActive(): Boolean {
        return "ACTIVE" == plan?.rechargeStatus
    }

    fun isPomAutoBestowed(): Boolean {
        return "POM_AUTO_BESTOWED" == plan?.planType
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Booleans are written as 1 or 0, and nullable objects as a 1/0 presence flag followed by
     * their content. Nullable strings rely on writeString accepting null. Any new field must be
     * added at the same position in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(id)
            writeString(serviceId)
            writeInt(addressId)
            writeString(name)
            writeString(customName)
            writeString(type)
            writeString(subType)
            if (shared) writeInt(1) else writeInt(0)
            writeString(paymentMode)
            writeString(status)
            if (plan != null) {
                writeInt(1)
                plan!!.writeToParcel(parcel, 0)
            } else writeInt(0)

            // Lists are written as a presence flag, then the size, then the items
            if (_addOns != null) {
                writeInt(1)
                // Inside this branch _addOns is non-null, so the getter returns that same list and
                // the size matches the items written.
                writeInt(addOns.size)
                addOns.forEach { serviceAddOn ->
                    serviceAddOn.writeToParcel(parcel, 0)
                }
            } else writeInt(0)

            if (_hardware != null) {
                writeInt(1)
                writeInt(hardware.size)
                hardware.forEach { serviceHardware ->
                    serviceHardware.writeToParcel(parcel, 0)
                }
            } else writeInt(0)

            if (contract != null) {
                writeInt(1)
                contract.writeToParcel(parcel, 0)
            } else writeInt(0)

            if (_attributes != null) {
                writeInt(1)
                writeInt(attributes.size)
                attributes.forEach { attribute ->
                    attribute.writeToParcel(parcel, 0)
                }
            } else writeInt(0)

            if (isBundleService) writeInt(1) else writeInt(0)

            writeString(nickNameServiceType)

            if (davinci) writeInt(1) else writeInt(0)

            if (upgradable) writeInt(1) else writeInt(0)

            writeString(technologyType)

            writeString(internetAccessType)

            if (isMsisdnService) writeInt(1) else writeInt(0)

            if (isMsisdnTdiService) writeInt(1) else writeInt(0)

            if (isCorporateMsisdnService) writeInt(1) else writeInt(0)

            // Records three states: null writes a single 0, while true or false writes 1 and then
            // 1 or 0. For example, false writes 1, 0.
            tradeInEligible?.also {
                writeInt(1)
                if (it) writeInt(1) else writeInt(0)
            } ?: writeInt(0)
        }
    }

    /**
     * Naming the companion object CREATOR produces the static CREATOR field that Parcelable lookup
     * expects.
     */
    companion object CREATOR : Parcelable.Creator<Service> {

        /**
         * Reads must follow writeToParcel exactly; one missed or extra read shifts every later
         * field. The !! on id, serviceId, name, customName, type and status throws if the parcel
         * held null there.
         */
        override fun createFromParcel(parcel: Parcel): Service {

            val id = parcel.readString()
            val serviceId = parcel.readString()
            val addressId = parcel.readInt()
            val name = parcel.readString()
            val customName = parcel.readString()
            val type = parcel.readString()
            val subType = parcel.readString()
            val isShared = (parcel.readInt() != 0)
            val paymentMode = parcel.readString()
            val status = parcel.readString()
            val plan = if (parcel.readInt() != 0) {
                Plan.CREATOR.createFromParcel(parcel)
            } else null
            // A flag of 1 with size 0 rebuilds an empty list, while a flag of 0 yields null. This
            // keeps the null and empty cases distinct across the round trip.
            val addOns = if (parcel.readInt() != 0) {
                val n = parcel.readInt()
                val result = ArrayList<ServiceAddOn>(n)
                repeat(n) {
                    result.add(ServiceAddOn.createFromParcel(parcel))
                }
                result
            } else null
            val hardware = if (parcel.readInt() != 0) {
                val n = parcel.readInt()
                val result = ArrayList<ServiceHardware>(n)
                repeat(n) {
                    result.add(ServiceHardware.CREATOR.createFromParcel(parcel))
                }
                result
            } else null
            val contract = if (parcel.readInt() != 0) {
                ServiceContract.createFromParcel(parcel)
            } else null
            val attributes = if (parcel.readInt() != 0) {
                val n = parcel.readInt()
                val result = ArrayList<Attribute>(n)
                repeat(n) {
                    result.add(Attribute.CREATOR.createFromParcel(parcel))
                }
                result
            } else null

            val isBundleService = (parcel.readInt() != 0)
            val nickNameServiceType = parcel.readString()
            val davinci = (parcel.readInt() != 0)
            val upgradable = (parcel.readInt() != 0)
            val technologyType = parcel.readString()
            val internetAccessType = parcel.readString()
            val isMsisdnService = (parcel.readInt() != 0)
            val isMsisdnTdiService = (parcel.readInt() != 0)
            val isCorporateMsisdnService = (parcel.readInt() != 0)

            // Mirrors the tri-state encoding. A first int of 0 gives null; otherwise the second
            // int decides true or false.
            val tradeInEligibility = if (parcel.readInt() != 0) {
                parcel.readInt() != 0
            } else null

            // Arguments are positional, so their order must match the constructor's parameter
            // order. The body properties groupOrBanId and nickname are not restored here.
            return Service(id!!, serviceId!!, addressId, name!!, customName!!,
                    type!!, subType, isShared, paymentMode, status!!, plan, addOns,
                    hardware, contract, attributes, isBundleService, nickNameServiceType,
                    davinci, upgradable, technologyType, internetAccessType, isMsisdnService,
                    isMsisdnTdiService, isCorporateMsisdnService, tradeInEligibility)

        }

        /**
         * Each slot starts as null, as the Parcelable.Creator contract requires for array
         * creation.
         */
        override fun newArray(size: Int): Array<Service?> {
            return arrayOfNulls(size)
        }
    }
}
