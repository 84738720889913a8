/*
 * Computes the share of an allowance used, capped at 100 and rounded to one decimal, and holds the
 * threshold that Usage compares against.
 */
package com.symetia.android.myt.services.model

import java.util.Locale

object UsageHelper {
    const val USAGE_THRESHOLD_GET_MORE_DATA = 0.85F
    const val PERCENTAGE_FORMAT = "%.1f"
    /**
     * Returns 0 when either amount is null, zero or negative. For example, used 3 of 7 gives
     * 42.857…, formatted "42.9", which returns 42.9.
     */
    fun getPercentageOfDataUsed(totalAvailable: Double?, used: Double?): Float {
        var percentage = 0F
        if (isAmountValid(totalAvailable) && isAmountValid(used)) {

            percentage = (((used!!) * 100) / (totalAvailable!!)).toFloat()

            // Making it always <=100
            if (percentage > 100) {
                percentage = 100F
            }

            // Rounds it to one digit after the decimal point
            // and returns percentage value
            percentage = String.format(Locale.ENGLISH, PERCENTAGE_FORMAT, percentage).toFloat()
        }
        return percentage
    }


    /**
     * Rejecting zero also keeps the division above from dividing by zero.
     */
    private fun isAmountValid(amount: Double?): Boolean {
        return amount != null && amount > 0
    }
}
