// Nothing in the tree calls these; they are copies of Braintree internals (BraintreeFragment members, play-services-wallet, Kount, Cardinal, none served), so this file stays out of the build.
package app.core.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.os.Build

import com.braintreepayments.api.exceptions.BraintreeException
import com.braintreepayments.api.exceptions.ErrorWithResponse
import com.braintreepayments.api.exceptions.GooglePaymentException
import com.cardinalcommerce.cardinalmobilesdk.models.ValidateResponse
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.PaymentData
import com.kount.api.DataCollector

import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import java.util.Locale

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

//Braintree APK extentions
fun flushAnalyticsEvents(context: Context,
                         configuration: c.g.a.y.c_2?,
                         httpClient: c.g.a.x.f,
                         sessionId: String,
                         fromAnalyticsService: Boolean) {
    // One object is built here and used for the whole flush: it supplies the readable database
    // below, and each batch is later passed back to it, either through client.e after a send or
    // inside the callback for an asynchronous send.
    val client = c.g.a.x.b(context, null)
    val analyticsEvents: MutableList<MutableList<c.g.a.x.c_2>> = ArrayList<MutableList<c.g.a.x.c_2>>()
    var db: SQLiteDatabase? = null
    try {
        db = client.readableDatabase
        // GROUP BY meta_json makes each cursor row one batch of events that share the same
        // meta_json, with their ids, event names and timestamps joined by commas; rows come back
        // sorted by "_id asc". For example, three stored events where the first and third share
        // one meta_json give a row whose id column is "1,3".
        val columns = arrayOf("group_concat(_id)", "group_concat(event)", "group_concat(timestamp)", "meta_json")
        val cursor = db.query(false, "analytics", columns, null, null, "meta_json", null, "_id asc", null)
        while (cursor.moveToNext()) {
            val analyticsEventsBatch = ArrayList<c.g.a.x.c_2>()
            // Each column is split on commas and trailing empty pieces are dropped, so "4,7,"
            // gives ["4","7"]; position i in eventIds, events and timestamps describes the same
            // event.
            val eventIds = cursor.getString(0).split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val events = cursor.getString(1).split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val timestamps = cursor.getString(2).split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            // An event whose meta_json fails to parse is skipped through the JSONException catch,
            // while the rest of its batch is kept; the batch is still added even if that leaves it
            // empty.
            for (i in events.indices) {
                try {
                    val sanitisedEventIds = eventIds[i]
                    val sanitisedTimestamps = timestamps[i]
                    val event = c.g.a.x.c_2()
                    event.a_4 = sanitisedEventIds.toInt()
                    event.b = events[i]
                    event.c_4 = sanitisedTimestamps.toLong()
                    // getColumnIndex returns -1 when the column is absent, so meta_json is parsed
                    // only when the cursor has that column.
                    val index = cursor.getColumnIndex("meta_json")
                    if (index >= 0) {
                        event.d_3 = JSONObject(cursor.getString(index))
                    }
                    analyticsEventsBatch.add(event)
                } catch (ignored: JSONException) {
                }
            }
            analyticsEvents.add(analyticsEventsBatch)
        }
        cursor.close()
    } catch (ignored: SQLiteException) {
    } finally {
        // The database is closed whether or not the query threw; after an SQLiteException,
        // analyticsEvents holds only the batches read before the failure.
        db?.close()
    }
    // Sending starts only after the database is closed, and each batch becomes one payload.
    for (batch in analyticsEvents) {
        var payload: JSONObject? = null
        try {
            payload = buildAnalyticsPayload(context, configuration, batch)
        } catch (e: JSONException) {
            // A JSONException while building a payload ends the whole flush here, so any later
            // batches are not sent in this call.
            return
        }
        // On the service path, the send and the call to client.e share one try, so client.e is
        // skipped for a batch whose send throws. Otherwise a callback built from the client and
        // the batch goes to httpClient.e, and the call returns without waiting for the response.
        if (fromAnalyticsService) {
            try {
                httpClient.d(sessionId, payload!!.toString())
                client.e(batch)
            } catch (ignored: Exception) {
            }
        } else {
            val callback = c.g.a.x.d(client, batch)
            try {
                httpClient.e(sessionId, payload!!.toString(), callback)
            } catch (ignored: Exception) {
            }
        }
    }
}

/**
 * Expects a non-empty batch. Only the first event's meta_json becomes _meta, because the GROUP BY
 * above gives every event in a batch the same meta_json.
 */
@Throws(JSONException::class)
fun buildAnalyticsPayload(context: Context, configuration: c.g.a.y.c_2?, batch: List<c.g.a.x.c_2>): JSONObject {
    val event = batch[0]
    val version = Build.VERSION.SDK_INT
    val payload = JSONObject()
    // The configuration's type decides whether the value is sent under authorization_fingerprint
    // or tokenization_key; in both cases the value comes from its c().
    if (configuration is c.g.a.y.i) {
        payload.put("authorization_fingerprint", configuration.c())
    } else {
        payload.put("tokenization_key", configuration!!.c())
    }
    val packageManager = context.packageManager
    // If the package lookup throws NameNotFoundException, applicationInfo is null and
    // merchantAppName falls back to "ApplicationNameUnknown".
    val applicationInfo: ApplicationInfo? = try {
        packageManager.getApplicationInfo(
            context.packageName,
            0,
        )
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }
    val applicationName = if (applicationInfo != null) packageManager.getApplicationLabel(applicationInfo) as String else null
    // JSONObject.put returns the same object, so meta is the first event's d_3 itself, changed in
    // place, and not a copy.
    val meta = event.d_3
        .put("platform", "Android")
        .put("platformVersion", version.toString())
        .put("sdkVersion", "3.18.0")
        .put("merchantAppId", context.packageName)
        .put("merchantAppName", applicationName ?: "ApplicationNameUnknown")
    // deviceRooted becomes true if any of three checks passes: the build tags contain test-keys,
    // the Superuser.apk file exists, or `which su` prints a line. Exceptions in a check are
    // ignored, so a check that fails leaves the flag as it was.
    var deviceIsRooted = Build.TAGS != null && Build.TAGS.contains("test-keys")
    try {
        val file = File("/system/app/Superuser.apk")
        if (file.exists()) {
            deviceIsRooted = true
        }
    } catch (ignored: Exception) {
    }
    try {
        val process = Runtime.getRuntime().exec(arrayOf("/system/xbin/which", "su"))
        try {
            BufferedReader(InputStreamReader(process.inputStream)).use { `in` ->
                if (`in`.readLine() != null) {
                    deviceIsRooted = true
                }
            }
        } finally {
            // The su lookup process is destroyed in finally, after at most one line of its output
            // has been read.
            process.destroy()
        }
    } catch (ignored: Exception) {
    }
    meta.put("deviceRooted", deviceIsRooted.toString())
    meta.put("deviceManufacturer", Build.MANUFACTURER)
    meta.put("deviceModel", Build.MODEL)
    val preferences = context.applicationContext
        .getSharedPreferences("BraintreeApi", Context.MODE_PRIVATE)
    // The UUID is generated only when the BraintreeApi preferences have no braintreeUUID, then
    // saved with apply, so later payloads send the same value.
    var deviceUuid = preferences.getString("braintreeUUID", null)
    if (deviceUuid == null) {
        deviceUuid = c.g.a.x.k.a()
        preferences.edit().putString("braintreeUUID", deviceUuid).apply()
    }
    meta.put("deviceAppGeneratedPersistentUuid", deviceUuid)
    // The device counts as a simulator if any of four build checks matches: the product is
    // google_sdk or sdk, the manufacturer is Genymotion, or the fingerprint contains generic. It
    // is sent as the text "true" or "false".
    var isSimulator = "google_sdk".equals(Build.PRODUCT, ignoreCase = true)
    isSimulator = isSimulator || "sdk".equals(Build.PRODUCT, ignoreCase = true)
    isSimulator = isSimulator || "Genymotion".equals(Build.MANUFACTURER, ignoreCase = true)
    isSimulator = isSimulator || Build.FINGERPRINT.contains("generic")
    meta.put("isSimulator", if (isSimulator) "true" else "false")
    payload.put("_meta", meta)
    // Each event adds only its kind and timestamp, so a batch of two events gives an analytics
    // array of two objects; the row ids are not sent.
    val events = JSONArray()
    for (item in batch) {
        events.put(JSONObject()
            .put("kind", item.b)
            .put("timestamp", item.c_4))
    }
    payload.put("analytics", events)
    return payload
}

/**
 * This is the same BraintreeApi preferences file that holds braintreeUUID in
 * buildAnalyticsPayload.
 */
fun getBraintreeSharedPreferences(context: Context): SharedPreferences {
    return context.applicationContext.getSharedPreferences("BraintreeApi", Context.MODE_PRIVATE)
}

//Braintree APK
@Throws(ClassNotFoundException::class, NumberFormatException::class)
fun startKountDataCollection(braintreeFragment: c.g.a.b, merchantId: String, nonce: String, callback: c.g.a.w.f) {
    // D gets the started event name before anything else. Class.forName then throws
    // ClassNotFoundException, as @Throws declares, when the Kount DataCollector class cannot be
    // loaded, and in that case the listener is never built.
    braintreeFragment.D("data-collector.kount.started")
    Class.forName(DataCollector::class.java.name)
    val collectionListener = c.g.a.l(braintreeFragment, merchantId, nonce, callback)
    braintreeFragment.x()
    braintreeFragment.B(c.g.a.d(braintreeFragment, collectionListener))
}

/**
 * The token is itself a JSON string nested under paymentMethodData.tokenizationData.token, so it
 * is parsed a second time. For example, a token of {"androidPayCards":[...]} gives an object with
 * the key androidPayCards. A missing key along the path throws JSONException.
 */
@Throws(JSONException::class)
fun parseTokenizedPayload(response: String): JSONObject {
    val details = JSONObject(response).getJSONObject("paymentMethodData")
    val tokenizationData = details.getJSONObject("tokenizationData")
    return JSONObject(tokenizationData.getString("token"))
}

/**
 * A null address gives an empty object. Each field read checks isNull first, because org.json's
 * optString turns a JSON null into the text "null" and not into the fallback.
 */
fun parsePostalAddress(addressJson: JSONObject?): c.g.a.y.w {
    if (addressJson == null) {
        return c.g.a.y.w()
    }
    // The street1, street2 and country keys are read first; line1, line2 and countryCode are read
    // only where the first key gave nothing.
    var line_1 = if (addressJson.isNull("street1")) null else addressJson.optString(
        "street1",
        null
    )
    var line_2 = if (addressJson.isNull("street2")) null else addressJson.optString(
        "street2",
        null
    )
    var countryCode = if (addressJson.isNull("country")) null else addressJson.optString(
        "country",
        null
    )
    if (line_1 == null) {
        line_1 = if (addressJson.isNull("line1")) null else addressJson.optString("line1", null)
    }
    if (line_2 == null) {
        line_2 = if (addressJson.isNull("line2")) null else addressJson.optString("line2", null)
    }
    if (countryCode == null) {
        countryCode =
            if (addressJson.isNull("countryCode")) null else addressJson.optString("countryCode",
                null)
    }
    // If no street line was found but a name is present, the address is read from the name /
    // address1–address5 layout; otherwise the recipientName/city/state layout below is used.
    if (line_1 == null && (if (addressJson.isNull("name")) null else addressJson.optString(
            "name",
            null
        )) != null
    ) {
        val postalAddress = c.g.a.y.w()
        postalAddress.e = (if (addressJson.isNull("name")) "" else addressJson.optString("name",
            ""))!!
        postalAddress.f = (if (addressJson.isNull("phoneNumber")) "" else addressJson.optString(
            "phoneNumber",
            ""))!!
        postalAddress.g = (if (addressJson.isNull("address1")) "" else addressJson.optString(
            "address1",
            ""))!!
        // address2 to address5 are joined with newlines and then trimmed of leading and trailing
        // characters up to a space. For example, "A", "", "C", "" gives "A\n\nC\n", which trims to
        // "A\n\nC"; when all four are empty the result is "".
        postalAddress.h = String.format(
            "%s\n%s\n%s\n%s",
            if (addressJson.isNull("address2")) "" else addressJson.optString("address2", ""),
            if (addressJson.isNull("address3")) "" else addressJson.optString("address3", ""),
            if (addressJson.isNull("address4")) "" else addressJson.optString("address4", ""),
            if (addressJson.isNull("address5")) "" else addressJson.optString("address5", ""))
            .trim { it <= ' ' }
        postalAddress.i = (if (addressJson.isNull("locality")) "" else addressJson.optString("locality",
            ""))!!
        postalAddress.j = (if (addressJson.isNull("administrativeArea")) "" else addressJson.optString(
            "administrativeArea",
            ""))!!
        // In this layout every field defaults to "" when missing, while the other branch keeps
        // nulls. Only countryCode is read here, never country.
        postalAddress.m = (if (addressJson.isNull("countryCode")) "" else addressJson.optString("countryCode",
            ""))!!
        postalAddress.k = (if (addressJson.isNull("postalCode")) "" else addressJson.optString("postalCode",
            ""))!!
        postalAddress.l = (if (addressJson.isNull("sortingCode")) "" else addressJson.optString(
            "sortingCode",
            ""))!!

        return postalAddress
    } else {
        // This branch uses the line_1, line_2 and countryCode already resolved from the two key
        // sets above.
        val postalAddress = c.g.a.y.w()
        postalAddress.e = if (addressJson.isNull("recipientName")) null else addressJson.optString(
            "recipientName",
            null)
        postalAddress.g = line_1
        postalAddress.h = line_2
        postalAddress.i = if (addressJson.isNull("city")) null else addressJson.optString("city",
            null)
        postalAddress.j = if (addressJson.isNull("state")) null else addressJson.optString("state",
            null)
        postalAddress.k = if (addressJson.isNull("postalCode")) null else addressJson.optString(
            "postalCode",
            null)
        postalAddress.m = countryCode

        return postalAddress
    }
}

/**
 * The first recognised key in the token object picks the parser, and that parser receives the
 * whole response, not the token. If no key is recognised, a JSONException is thrown.
 */
@Throws(JSONException::class)
fun parsePaymentMethodNonce(response: String): c.g.a.y.v {
    val tokenizedRes = parseTokenizedPayload(response)
    for (key in tokenizedRes.keys()) {
        when (key) {
            "paypalAccounts" -> return c.g.a.y.p.d(response)
            "androidPayCards" -> return c.g.a.y.k.d(response)
        }
    }
    throw JSONException("Could not parse JSON for a payment method nonce")
}

/**
 * A null paymentData throws NullPointerException at the !!, and the second catch handles it. Both
 * catches do the same thing: report the failed event, then try to wrap the token in an
 * ErrorWithResponse. If that extraction fails too, its own exception is passed to B instead.
 */
fun handleGooglePaymentData(braintreeFragment: c.g.a.b, paymentData: PaymentData?) {
    try {
        val paymentMethodNonce = parsePaymentMethodNonce(paymentData!!.toJson())
        // The nonce is inserted at index 0 of o, ahead of the entries already there, before B is
        // called with the wrapper.
        braintreeFragment.o.add(0, paymentMethodNonce)
        braintreeFragment.B(c.g.a.f(braintreeFragment, paymentMethodNonce))
        braintreeFragment.D("google-payment.nonce-received")
    } catch (e: JSONException) {
        braintreeFragment.D("google-payment.failed")
        try {
            val errorWithResponse = ErrorWithResponse.c(
                JSONObject(
                    paymentData!!.toJson()).getJSONObject("paymentMethodData")
                    .getJSONObject("tokenizationData").getString("token")
            )
            braintreeFragment.B(c.g.a.a(braintreeFragment, errorWithResponse))
        } catch (e1: JSONException) {
            braintreeFragment.B(c.g.a.a(braintreeFragment, e1))
        } catch (e1: NullPointerException) {
            braintreeFragment.B(c.g.a.a(braintreeFragment, e1))
        }
    } catch (e: NullPointerException) {
        braintreeFragment.D("google-payment.failed")
        try {
            val errorWithResponse = ErrorWithResponse.c(
                JSONObject(paymentData!!.toJson()).getJSONObject("paymentMethodData")
                    .getJSONObject("tokenizationData").getString("token"))
            braintreeFragment.B(c.g.a.a(braintreeFragment, errorWithResponse))
        } catch (e1: JSONException) {
            braintreeFragment.B(c.g.a.a(braintreeFragment, e1))
        } catch (e1: NullPointerException) {
            braintreeFragment.B(c.g.a.a(braintreeFragment, e1))
        }
    }
}

/**
 * Only RESULT_OK, RESULT_ERROR and RESULT_CANCELED are handled; any other result code does
 * nothing. A cancel only reports the canceled event name.
 */
fun onGooglePaymentResult(braintreeFragment: c.g.a.b, resultCode: Int, data: Intent?) {
    when (resultCode) {
        Activity.RESULT_OK -> {
            braintreeFragment.D("google-payment.authorized")
            handleGooglePaymentData(
                braintreeFragment, PaymentData.getFromIntent(data)
            )

        }
        AutoResolveHelper.RESULT_ERROR -> {
            braintreeFragment.D("google-payment.failed")
            // The exception carries the Status read from the result intent by
            // AutoResolveHelper.getStatusFromIntent.
            val e = GooglePaymentException(
                "An error was encountered during the Google Payments flow. " +
                        "See the status object in this exception for more details.",
                AutoResolveHelper.getStatusFromIntent(data)
            )
            braintreeFragment.B(c.g.a.a(braintreeFragment, e))
        }
        Activity.RESULT_CANCELED -> {
            braintreeFragment.D("google-payment.canceled")
        }
    }
}

fun onThreeDSecureLookupComplete(braintreeFragment: c.g.a.b, lookup: c.g.a.y.h) {
    val threeDSecureInfo = lookup.k
    // %b formats the flag as true or false, giving for example
    // three-d-secure.verification-flow.liability-shifted.true.
    braintreeFragment.D(String.format("three-d-secure.verification-flow.liability-shifted.%b",
        threeDSecureInfo.i))
    braintreeFragment.D(String.format("three-d-secure.verification-flow.liability-shift-possible.%b",
        threeDSecureInfo.j))
    braintreeFragment.o.add(0, lookup)
    braintreeFragment.B(c.g.a.f(braintreeFragment, lookup))
}

/**
 * Only RESULT_OK is handled. A result whose data carries a URI is read from its auth_response
 * query parameter; one without a URI is read from the three ThreeDSecureActivity extras.
 */
fun onThreeDSecureResult(braintreeFragment: c.g.a.b, resultCode: Int, data: Intent?) {
    if (resultCode == Activity.RESULT_OK) {
        val responseUri = data!!.data
        if (responseUri != null) {
            val authResponse = responseUri.getQueryParameter("auth_response")
            val cardinalAuthResult = c.g.a.y.x.b(authResponse)
            if (cardinalAuthResult.f) {
                onThreeDSecureLookupComplete(braintreeFragment, cardinalAuthResult.e)
            } else {
                // If the parsed auth result's f is false, an ErrorWithResponse with status 422 and
                // the raw auth_response text is passed to B.
                val errorWithResponse =
                    ErrorWithResponse(
                        422,
                        authResponse)
                braintreeFragment.B(c.g.a.a(braintreeFragment, errorWithResponse))
            }
        } else {
            val lookup =
                data.getParcelableExtra<c.g.a.y.z>("com.braintreepayments.api.ThreeDSecureActivity.EXTRA_THREE_D_SECURE_LOOKUP")
            val responseJsonObject =
                data.getSerializableExtra("com.braintreepayments.api.ThreeDSecureActivity.EXTRA_VALIDATION_RESPONSE") as ValidateResponse
            val jwt = data.getStringExtra("com.braintreepayments.api.ThreeDSecureActivity.EXTRA_JWT")
            // The action code's name is lower-cased into the event name, so SUCCESS reports
            // ...cardinal-sdk.action-code.success.
            braintreeFragment.D(String.format(
                "three-d-secure.verification-flow.cardinal-sdk.action-code.%s",
                responseJsonObject.actionCode.name.lowercase(Locale.ROOT)
            ))
            // NOACTION, SUCCESS and FAILURE all take the same path: the lookup's nonce and the JWT
            // are sent to i_2.e at the path built below.
            when (responseJsonObject.actionCode.name) {
                "NOACTION", "SUCCESS", "FAILURE" -> {
                    val paymentMethodNonce = lookup!!.e
                    braintreeFragment.D("three-d-secure.verification-flow.upgrade-payment-method.started")
                    val nonce = paymentMethodNonce!!.e_3
                    // For a nonce of abc this builds
                    // /v1/payment_methods/abc/three_d_secure/authenticate_from_jwt.
                    val urlString = "/v1/" + "payment_methods/" + nonce + "/three_d_secure/authenticate_from_jwt"
                    val parameters = JSONObject()
                    try {
                        parameters.put("jwt", jwt)
                        parameters.put("paymentMethodNonce", nonce)
                    } catch (ignored: JSONException) {
                    }
                    braintreeFragment.i_2.e(
                        urlString,
                        parameters.toString(),
                        c.g.a.p(paymentMethodNonce, braintreeFragment)
                    )
                    // The completed event is reported as soon as i_2.e returns, independent of
                    // what c.g.a.p is later given.
                    braintreeFragment.D("three-d-secure.verification-flow.completed")
                }
                "ERROR", "TIMEOUT" -> {
                    // For ERROR and TIMEOUT, the Cardinal error description becomes the message of
                    // the BraintreeException passed to B.
                    val exception = BraintreeException(responseJsonObject.errorDescription)
                    braintreeFragment.B(c.g.a.a(braintreeFragment, exception))
                    braintreeFragment.D("three-d-secure.verification-flow.failed")
                }
                "CANCEL" -> {
                    braintreeFragment.A(13487)
                    braintreeFragment.D("three-d-secure.verification-flow.canceled")
                }
            }
        }
    }
}

fun startAuthorizationFlow(braintreefragment: c.g.a.b,
                           authorization: c.g.a.y.u,
                           callback: c.g.a.w.i?) {
    // t_2 is copied into the authorization before the flow starts. The steps after it follow the
    // same x() then B(c.g.a.d(...)) order as startKountDataCollection.
    authorization.i = braintreefragment.t_2
    val configResponse = c.g.a.r(authorization, braintreefragment, callback)
    braintreefragment.x()
    braintreefragment.B(c.g.a.d(braintreefragment, configResponse))
}
