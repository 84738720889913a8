/*
 * Declares shop content calls. Two of them fetch caller-supplied URLs through @Url, and one
 * targets a fixed absolute address. An absolute URL overrides the base URL host, so these calls
 * can reach servers other than the base.
 */
package com.symetia.android.myt.services.api

import com.symetia.android.myt.services.model.AemExploreResponse
import com.symetia.android.myt.services.model.BrandSpecificProductsResponse
import com.symetia.android.myt.services.model.ServiceSegmentResponse

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query
import retrofit2.http.Url

interface ShopApi {

    @GET
    fun getAemExploreData(
        @Url pathUrl: String,
        @Header("source-context") sourceContextHeader: String?
    ): Call<AemExploreResponse>

    @GET
    fun getBrandSpecificProducts(
        @Url pathUrl: String,
        @Header("source-context") sourceContextHeader: String?
    ): Call<BrandSpecificProductsResponse>

    /**
     * encoded = true sends dcid as given, without further escaping, so the caller must pass it
     * already URL-encoded. The other two queries are escaped as usual.
     */
    @GET("https://audience.example/event")
    fun getServiceSegment(
        @Query(value = "d_cid", encoded = true) dcid: String,
        @Query("d_mid") dmid: String,
        @Query("d_rtbd") drtbd: String,
        @Header("source-context") sourceContextHeader: String?
    ): Call<ServiceSegmentResponse>
}
