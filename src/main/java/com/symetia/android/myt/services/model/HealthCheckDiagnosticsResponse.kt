/*
 * Carries one service's diagnostic result and its test results, sets how long it may be cached and
 * under which key, and travels through a Parcel. writeToParcel writes the three strings, then the
 * test count, then each test. CREATOR reads them back in exactly that order, so a change to one
 * side must be mirrored on the other.
 */
package com.symetia.android.myt.services.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import app.cache.CacheableResponse
import java.util.concurrent.TimeUnit

data class HealthCheckDiagnosticsResponse(
    val serviceId: String,
    val serviceType: String,
    val diagnosticDerivedCode: String,
    val tests: List<HealthCheckDiagnosticTestResponseInfo>
) : CacheableResponse(), Parcelable {
    /**
     * 300000 ms is five minutes.
     */
    override val shortCacheTime: Long
        get() = 300000L

    /**
     * 24 hours, or 86,400,000 ms.
     */
    override val longCacheTime: Long
        get() = TimeUnit.HOURS.toMillis(24)

    companion object {
        // The key depends only on the base URL, so every response fetched from the same base
        // shares one cache entry.
        fun createCacheKey(baseUrl: String): String {
            return "$baseUrl/presentation/v1/mytelstra-mobile/assurance/diagnostics-retrieve"
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<HealthCheckDiagnosticsResponse> {
            override fun createFromParcel(parcel: Parcel): HealthCheckDiagnosticsResponse {
                // The !! throws if a null string was written, so all three fields must be non-null
                // when parcelled.
                val serviceId = parcel.readString()!!
                val serviceType = parcel.readString()!!
                val diagnosticDerivedCode = parcel.readString()!!
                // Tests are written as a count followed by each item
                val size = parcel.readInt()
                val tests = ArrayList<HealthCheckDiagnosticTestResponseInfo>(size)
                // A count of zero gives an empty list, and each item is read by the creator of the
                // test type.
                repeat(size) {
                    tests.add(parcelableCreator<HealthCheckDiagnosticTestResponseInfo>().createFromParcel(parcel))
                }
                return HealthCheckDiagnosticsResponse(
                    serviceId = serviceId,
                    serviceType = serviceType,
                    diagnosticDerivedCode = diagnosticDerivedCode,
                    tests = tests
                )
            }

            override fun newArray(size: Int): Array<HealthCheckDiagnosticsResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(serviceId)
        parcel.writeString(serviceType)
        parcel.writeString(diagnosticDerivedCode)
        parcel.writeInt(tests.size)
        for (test in tests) {
            test.writeToParcel(parcel, 0)
        }
    }
}
