/*
 * Models one prepaid plan with its summary and bundle groups, parcels the whole tree, and totals
 * item balances by kind. Each total walks every item of every bundle group and keeps those whose
 * balance type is MONEY, DATA or TIME, ignoring case. It then folds their values into a nullable
 * Double, which stays null until an item with a value appears. Data and time values are first
 * converted to MB or seconds. The sum then moves to the larger unit once it reaches one of it.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable

data class PrepaidPlanUsage(
    private val id: String,
    private val name: String,
    private val isInMarket: Boolean,
    private val usageType: String,
    private val isCreditBased: Boolean,
    private val summary: PrepaidPlanSummary,
    private val bundleGroups: List<PrepaidPlanBundleGroup>
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PrepaidPlanUsage> =
            object : Parcelable.Creator<PrepaidPlanUsage> {
                override fun createFromParcel(parcel: Parcel): PrepaidPlanUsage {
                    return PrepaidPlanUsage(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt() != 0,
                        parcel.readString()!!,
                        parcel.readInt() != 0,
                        PrepaidPlanSummary.CREATOR.createFromParcel(parcel),
                        parcel.readInt().let { size ->
                            ArrayList<PrepaidPlanBundleGroup>(size).apply {
                                repeat(
                                    size
                                ) { add(PrepaidPlanBundleGroup.CREATOR.createFromParcel(parcel)) }
                            }
                        }
                    )
                }

                override fun newArray(size: Int): Array<PrepaidPlanUsage?> {
                    return arrayOfNulls(size)
                }
            }

        private const val DATA_BANK = "Data Bank"
        /**
         * These are MB per GB and seconds per minute. Each is used both to scale item values down
         * to the base unit and to divide the sum back up.
         */
        private const val DATA_MULTIPLIER = 1024
        private const val TIME_MULTIPLIER = 60
    }

    fun getBundleGroups() = bundleGroups

    fun getId() = id

    fun getName() = name

    fun getSummary() = summary

    fun getUsageType() = usageType

    // Only the items of the first bundle group are checked
    fun hasDataBank() =
        bundleGroups.isNotEmpty() && bundleGroups[0].items.run {
            isNotEmpty() && any {
                it.balance?.run { isData() } == true && DATA_BANK.equals(
                    it.name,
                    true
                )
            }
        }

    fun isCreditBased() = isCreditBased

    fun isInMarket() = isInMarket

    // Items without a value are skipped; null when no item has one
    fun totalCreditValue() =
        bundleGroups.asSequence().flatMap { it.items.asSequence() }.filter {
            it.balance?.run {
                getType()?.run { "MONEY".equals(this, true) } == true
            } == true
        }
            .fold<PrepaidPlanBundleGroupItems, Double?>(null) { total, element ->
                total?.run { this + (element.balance?.getValue() ?: return@fold total) }
                    ?: element.balance?.getValue()?.run { this }
            }?.run { PrepaidPlanTypeUnitValue("MONEY", "", this) }

    // Summed in MB, reported in GB from 1024 MB on
    fun totalDataValue() =
        bundleGroups.asSequence().flatMap { it.items.asSequence() }.filter {
            it.balance?.run {
                getType()?.run { "DATA".equals(this, true) } == true
            } == true
        }.fold<PrepaidPlanBundleGroupItems, Double?>(null, acc@{ total, element ->
            total?.run {
                this + (element.balance?.run {
                    getValue()?.run {
                        // Only a unit of MB keeps the value as it is; any other unit is treated as
                        // GB and multiplied by 1024.
                        this * (if ("MB".equals(
                                getUnit(),
                                true
                            )
                        ) 1 else DATA_MULTIPLIER)
                    }
                } ?: return@acc total)
            }
                ?: element.balance?.run {
                    getValue()?.run {
                        this * (if ("MB".equals(
                                getUnit(),
                                true
                            )
                        ) 1 else DATA_MULTIPLIER)
                    }
                }
        })?.run {
            // Example: 512 MB plus 1 GB sums to 1536, which gives 1.5 GB. 300 MB on its own gives
            // 0.29 after division, so it stays 300 MB.
            if (div(DATA_MULTIPLIER) >= 1) PrepaidPlanTypeUnitValue(
                "DATA",
                "GB",
                div(DATA_MULTIPLIER)
            ) else PrepaidPlanTypeUnitValue("DATA", "MB", this)
        }

    // Summed in seconds, reported in minutes from 60 seconds on
    fun totalMinutesValue() =
        bundleGroups.asSequence().flatMap { it.items.asSequence() }.filter {
            it.balance?.run {
                getType()?.run { "TIME".equals(this, true) } == true
            } == true
        }.fold<PrepaidPlanBundleGroupItems, Double?>(null, acc@{ total, element ->
            total?.run {
                this + (element.balance?.run {
                    getValue()?.run {
                        // Only a unit of SEC keeps the value; any other unit counts as minutes and
                        // is multiplied by 60.
                        this * (if ("SEC".equals(
                                getUnit(),
                                true
                            )
                        ) 1 else TIME_MULTIPLIER)
                    }
                } ?: return@acc total)
            }
                ?: element.balance?.run {
                    getValue()?.run {
                        this * (if ("SEC".equals(
                                getUnit(),
                                true
                            )
                        ) 1 else TIME_MULTIPLIER)
                    }
                }
        })?.run {
            // Example: 30 SEC plus 2 MIN sums to 150 seconds, reported as 2.5 MIN. 45 SEC on its
            // own stays 45 SEC.
            if (div(TIME_MULTIPLIER) >= 1) PrepaidPlanTypeUnitValue(
                "TIME",
                "MIN",
                div(TIME_MULTIPLIER)
            ) else PrepaidPlanTypeUnitValue("TIME", "SEC", this)
        }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeInt(if (isInMarket) 1 else 0)
        parcel.writeString(usageType)
        parcel.writeInt(if (isCreditBased) 1 else 0)
        summary.writeToParcel(parcel, 0)
        // The size goes first so that createFromParcel knows how many groups to read back.
        parcel.writeInt(bundleGroups.size)
        bundleGroups.forEach {
            it.writeToParcel(parcel, 0)
        }
    }

}
