/*
 * Declares the billing and payment HTTP endpoints as a Retrofit interface. Retrofit generates the
 * implementation, and each method only builds a Call that does nothing until the caller executes
 * or enqueues it. Most calls wrap their payload in ServiceResponse. The PDF calls return a raw
 * ResponseBody, and the tokenize call returns its own response type unwrapped. Several methods
 * share a path and differ only by verb, query set or Accept header. The source-context header
 * carries a different value per method (msisdn, bpiId or customerId), so callers must pass the one
 * each signature names.
 */
package com.symetia.android.myt.services.api

import com.symetia.android.myt.services.model.ClientTokenDetails
import com.symetia.android.myt.services.model.ServiceResponse
import com.symetia.android.myt.services.model.bills.BillingAccountDetails
import com.symetia.android.myt.services.model.bills.BraintreeTokenizeResponse
import com.symetia.android.myt.services.model.bills.DefaultPaymentMethodModel
import com.symetia.android.myt.services.model.bills.DefaultPaymentRequestBody
import com.symetia.android.myt.services.model.bills.DeletePaymentDetails
import com.symetia.android.myt.services.model.bills.DigitalReceiptDetails
import com.symetia.android.myt.services.model.bills.PaymentHistoryDetails
import com.symetia.android.myt.services.model.bills.PaymentMethodsDetails
import com.symetia.android.myt.services.model.bills.PaymentRequestByTid
import com.symetia.android.myt.services.model.bills.PaymentResponseModel
import com.symetia.android.myt.services.model.bills.SubscriptionDetails
import com.symetia.android.myt.services.model.bills.UpcomingPaymentRequest
import com.symetia.android.myt.services.model.bills.UpdatePaymentMethodRequest
import com.symetia.android.myt.services.model.bills.UpdatedPaymentMethodsDetails

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

import okhttp3.RequestBody
import okhttp3.ResponseBody

/**
 * Paths begin with a slash, so Retrofit resolves them against the host of the base URL and drops
 * any path segments the base URL has.
 */
interface BillingApi {

    @GET("/presentation/v1/mytelstra-mobile/payments/client-token")
    fun getClientToken(): Call<ServiceResponse<ClientTokenDetails>>

    @POST("/presentation/v1/mytelstra-mobile/payments/payment")
    fun postPaymentDetails(@Body paymentRequestByToken: PaymentRequestByTid):
            Call<ServiceResponse<PaymentResponseModel>>

    /**
     * Every argument is nullable, and Retrofit leaves a null query parameter out of the URL.
     * Passing null for both dates therefore requests the history with no date range sent.
     */
    @GET("/presentation/v1/mytelstra-mobile/payments/payments-history")
    fun getPaymentHistoryDetails(
        @Query("accountUuid") accountUuid: String?,
        @Query("startDate") startDate: String?,
        @Query("endDate") endDate: String?
    ): Call<ServiceResponse<PaymentHistoryDetails>>

    /**
     * Shares its path with getSMBAccountDetails. This variant sends statusFilter and no
     * accountIds, so the two differ only in which query parameters reach the server.
     */
    @GET("/presentation/v1/mytelstra-mobile/billing/billing-accounts")
    fun getAccountDetails(
        @Query("customerId") accNumber: String,
        @Query("customerType") customerType: String,
        @Query("statusFilter") billingStatus: String,
        @Header("source-context") msisdn: String
    ): Call<ServiceResponse<BillingAccountDetails>>

    @GET("/presentation/v1/mytelstra-mobile/billing/billing-accounts")
    fun getSMBAccountDetails(
        @Query("customerId") customerId: String,
        @Query("accountIds") accountIds: String,
        @Query("customerType") customerType: String,
        @Header("source-context") msisdn: String
    ): Call<ServiceResponse<BillingAccountDetails>>

    /**
     * The static Accept header asks for PDF bytes. The ResponseBody is unparsed, and the caller
     * must read and close it.
     */
    @GET("/presentation/v1/mytelstra-mobile/bills/pdf")
    @Headers("Accept: application/pdf")
    fun getBillingInvoicePDF(
        @Query("accountId") accountId: String,
        @Query("invoiceId") invoiceId: String,
        @Header("source-context") msisdn: String
    ): Call<ResponseBody>

    /**
     * Overloaded with the POST below on the same path. This GET sends only a filter query, while
     * the POST carries an UpcomingPaymentRequest body. Kotlin picks the overload by argument
     * types.
     */
    @GET("/presentation/v2/mytelstra-mobile/charging/subscriptions")
    fun getSubscriptionDetailsV2(
        @Query("filter") filter: String,
        @Header("source-context") bpiId: String
    ): Call<ServiceResponse<SubscriptionDetails>>

    @POST("/presentation/v2/mytelstra-mobile/charging/subscriptions")
    fun getSubscriptionDetailsV2(
        @Body upcomingPaymentRequest: UpcomingPaymentRequest,
        @Header("source-context") bpiId: String
    ): Call<ServiceResponse<SubscriptionDetails>>

    @GET("/presentation/v2/mytelstra-mobile/payments/payment-methods")
    fun getPaymentMethodDetailsV2(
        @Query("method") method: String
    ): Call<ServiceResponse<PaymentMethodsDetails>>

    @POST("/presentation/v2/mytelstra-mobile/payments/payment-methods")
    fun updatePaymentMethodV2(@Body request: UpdatePaymentMethodRequest): Call<ServiceResponse<UpdatedPaymentMethodsDetails>>

    @POST
    fun tokenizeBankAccount(@Url url: String, @Header("Authorization") authorisation: String, @Header("Braintree-Version") version: String, @Body body: RequestBody): Call<BraintreeTokenizeResponse>

    /**
     * Retrofit substitutes tid into the path and URL-encodes it, so a slash in the value stays
     * inside one segment.
     */
    @POST("/presentation/v2/mytelstra-mobile/payments/payment-methods/{tid}/defaults")
    fun setDefaultPaymentMethod(@Path("tid") tid: String, @Body defaultPaymentRequestBody: DefaultPaymentRequestBody, @Header("source-context") bpiId: String): Call<ServiceResponse<DefaultPaymentMethodModel>>

    @DELETE("/presentation/v2/mytelstra-mobile/payments/payment-methods/{tid}")
    fun deletePaymentMethod(@Path("tid") tid: String, @Header("source-context") bpiId: String): Call<ServiceResponse<DeletePaymentDetails>>

    @GET("/presentation/v1/mytelstra-mobile/charging/invoices/{invoiceId}")
    @Headers("Accept: application/pdf")
    fun getFailedPaymentInvoicePDF(
        @Path("invoiceId") invoiceId: String,
        @Query("accountUuid") accountUuid: String
    ): Call<ResponseBody>

    /**
     * Same path as getDigitalReceiptPdf. This one sends no Accept override and is converted to
     * DigitalReceiptDetails, while the PDF variant asks for raw bytes.
     */
    @GET("/presentation/v1/mytelstra-mobile/charging/digital-receipt/{receiptNumber}")
    fun getDigitalReceiptDetails(
        @Path(value = "receiptNumber") receiptNumber: String,
        @Query(value = "accountUuid") accountUuid: String
    ): Call<ServiceResponse<DigitalReceiptDetails>>

    @GET("/presentation/v1/mytelstra-mobile/charging/digital-receipt/{receiptNumber}")
    @Headers("Accept: application/pdf")
    fun getDigitalReceiptPdf(
        @Path("receiptNumber") receiptNumber: String,
        @Query("accountUuid") accountUuid: String
    ): Call<ResponseBody>

    /**
     * The rechargeId query is filled from the parameter named id, and source-context here carries
     * the customerId rather than an msisdn.
     */
    @GET("/presentation/v1/mytelstra-mobile/prepaid-recharge/invoices")
    @Headers("Accept: application/pdf")
    fun getTaxInvoicePdf(
        @Query(value = "rechargeId") id: String,
        @Query(value = "accountUuid") accountUuid: String,
        @Header("source-context") customerId: String
    ): Call<ResponseBody>
}
