/*
 * Parses a prepaid usage JSON with the app's Gson, sets a timestamp the JSON lacks, writes the
 * object to a Parcel and reads it back through the Parcelize creator, expecting an equal copy.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import app.util.GsonHolder
import kotlinx.parcelize.parcelableCreator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StrategicPrepaidDataUsageTest {

    private val json = """
        {"prepaidUsageBalance": {
          "caldaDorValue": "ON",
          "dashboard": {"displayName": "Data", "usedAmount": 1.5, "availableAmount": 8.5, "totalAmount": 10.0,
            "usedAmountDisplay": "1.5GB", "availableAmountDisplay": "8.5GB", "totalAmountDisplay": "10GB",
            "type": "DOMESTIC_DATA", "remainingDays": 12, "planValidityDays": 28,
            "rechargeExpiry": "2026-12-29T00:00:00Z", "cmsKey": "data"},
          "usageSummary": [], "activeRecharges": [], "addonUsageSummary": [], "promotions": []
        }}
    """.trimIndent()

    @Test
    fun usageParsedWithTheAppGsonSurvivesAParcel() {
        val usage = GsonHolder.gson.fromJson(json, StrategicPrepaidDataUsage::class.java)
        // Set by hand because the JSON has no such field; its value is checked on its own below.
        usage.dateCreatedTimeStamp = 1234L

        val parcel = Parcel.obtain()
        usage.writeToParcel(parcel, 0)
        // Rewinds the parcel so the read starts at the first written byte rather than at the end.
        parcel.setDataPosition(0)
        val copy = parcelableCreator<StrategicPrepaidDataUsage>().createFromParcel(parcel)

        assertEquals(usage, copy)
        assertEquals(1234L, copy.dateCreatedTimeStamp)
        // Exact comparison of a nested dashboard value that came through the round trip.
        assertEquals(8.5, copy.prepaidUsageBalance.dashboard!!.availableAmount, 0.0)
    }
}
