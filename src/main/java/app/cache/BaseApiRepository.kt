/*
 * Turns a Retrofit call into an Either holding either a parsed result or a Failure. callApi checks
 * connectivity, runs the call, and sends success bodies to parseResponse. Non-success responses go
 * to toFailure, which classifies the error body and falls back to parseServerError's generic
 * shape. context must be set before callApi, because the connectivity check reads it.
 */
package app.cache

import android.content.Context
import com.google.gson.JsonParser
import com.google.gson.JsonSyntaxException
import com.newrelic.agent.android.instrumentation.Instrumented
import com.symetia.android.myt.services.model.AuthResponse
import com.symetia.android.myt.services.model.LocalityResponse
import com.symetia.android.myt.services.model.NetIdTokenResponse
import com.symetia.android.myt.services.model.ServiceError
import com.symetia.android.myt.services.model.ServiceResponse
import com.symetia.android.myt.services.model.ServiceSegmentResponse
import com.symetia.android.myt.services.model.SingleShotAuthResponse
import com.symetia.android.myt.services.model.WebSsoResponse
import com.symetia.android.myt.services.model.bills.BraintreeTokenizeResponse
import com.symetia.android.myt.services.repository.Failure
import com.symetia.android.myt.services.util.NetworkUtil
import app.util.Either
import app.util.GsonHolder
import net.openid.appauth.internal.Logger
import okhttp3.ResponseBody
import retrofit2.Call

@Instrumented
abstract class BaseApiRepository {
    /**
     * If this is still unset when callApi reads it, the UninitializedPropertyAccessException lands
     * in callApi's catch and becomes a ServerError.
     */
    lateinit var context: Context
    protected val tag = javaClass.simpleName

    @Suppress("UNCHECKED_CAST")
    fun <T : Any, R> parseResponse(body: T): R? {
        return when (body) {
            is ServiceResponse<*> -> {
                // Cacheable payloads are stamped with the time they were received before they are
                // returned.
                if (body.data is CacheableResponse) {
                    (body.data as CacheableResponse).dateCreatedTimeStamp = System.currentTimeMillis()
                }

                // R is erased, so the as? cast cannot reject a wrong type. In effect data is
                // returned whenever it is non-null, and the ServiceResponse itself only when data
                // is null.
                body.data as? R ?: body as? R
            }

            is AuthResponse,
            is SingleShotAuthResponse,
            is WebSsoResponse,
            is LocalityResponse,
            is NetIdTokenResponse,
            is BraintreeTokenizeResponse,
            is ResponseBody,
            is ServiceSegmentResponse -> {
                if (body is CacheableResponse) {
                    body.dateCreatedTimeStamp = System.currentTimeMillis()
                }
                // This cast is unchecked too, so a type mismatch only shows up where the caller
                // uses the value.
                body as R
            }

            else -> null
        }
    }

    /**
     * Expects "message", "errors" (an array) and "status". A missing key throws an exception that
     * is not JsonSyntaxException; only toFailure's generic parse catches it.
     */
    fun parseServerError(errorResponseJson: String): Failure {
        val json = JsonParser().parse(errorResponseJson)
        val errorMessage = json.asJsonObject["message"].asString
        val jsonArray = json.asJsonObject["errors"].asJsonArray
        val errorCode = json.asJsonObject["status"].asInt
        // status becomes statusCode on the failure, and the errors array is deserialized into
        // ServiceError objects.
        val serviceErrors = GsonHolder.gson.fromJson(jsonArray, Array<ServiceError>::class.java)
        val serverError = Failure.ServerError(errorMessage, Exception()).apply {
            statusCode = errorCode
            this.serviceErrors = serviceErrors
        }
        return serverError
    }

    fun toFailure(errorResponseJson: String?, statusCode: Int): Failure {
        // A 400 body is classified by its keys: statusCode gives FIDO400Error, error_description
        // gives BadRequest400Error with "error" as the code, and otherwise the generic shape is
        // used. Invalid JSON only logs and falls through. Other exceptions, such as a missing key,
        // leave toFailure, and callApi's catch wraps them.
        if (statusCode == 400 && !errorResponseJson.isNullOrEmpty()) {
            try {
                val json = JsonParser().parse(errorResponseJson)

                return if (json.asJsonObject.has("statusCode")) {
                    val errorMessage: String = json.asJsonObject["message"].asString
                    val errorCode: Int = json.asJsonObject["statusCode"].asInt
                    Failure.FIDO400Error(errorMessage, errorCode, statusCode)
                } else if (json.asJsonObject.has("error_description")) {
                    val errorMessage: String = json.asJsonObject["error_description"].asString
                    val errorCode: String = json.asJsonObject["error"].asString
                    Failure.BadRequest400Error(errorMessage, errorCode, statusCode)
                } else {
                    parseServerError(errorResponseJson)
                }
            } catch (e: JsonSyntaxException) {
                Logger.error("invalid json syntax on error response")
            }
        }

        // A 500 body with "detail" becomes FIDO500Error. Without it, or with invalid JSON, control
        // moves on to the generic parse.
        if (statusCode == 500 && !errorResponseJson.isNullOrEmpty()) {
            try {
                val json = JsonParser().parse(errorResponseJson)
                if (json.asJsonObject.has("detail")) {
                    val errorMessage: String = json.asJsonObject["detail"].asString
                    return Failure.FIDO500Error(errorMessage, statusCode)
                }
            } catch (e: JsonSyntaxException) {
                Logger.error("invalid json syntax on error response")
            }

        }

        // Every status gets one generic attempt here, including 400 and 500 bodies that fell
        // through. RuntimeException is also caught, so a missing key or a wrong type ends at the
        // fallback below instead of escaping.
        if (!errorResponseJson.isNullOrEmpty()) {
            try {
                return parseServerError(errorResponseJson)
            } catch (e: JsonSyntaxException) {
                Logger.error("invalid json syntax on error response")
            } catch (e: RuntimeException) {
                Logger.error("unexpected shape of error response")
            }
        }

        // Reached only when the body is empty, its syntax is invalid or it lacks the expected keys.
        return if (statusCode == 404) {
            // Example: a 404 with an empty body gives Network404Error, and so does a 404 whose
            // body lacks "message".
            Failure.Network404Error()
        } else Failure.ServerError("Server returned error", Exception())
    }

    /**
     * execute() is synchronous, so this blocks the calling thread until the response arrives.
     */
    fun <T : Any, R> callApi(call: Call<T>): Either<Failure, R> {
        return try {
            if (NetworkUtil.isConnectedToWifiOrMobile(context)) {
                val response = call.execute()
                if (response.isSuccessful) {
                    // A success with a null body, or with a body that parseResponse cannot map,
                    // gives the same "Parsing error" ServerError.
                    response.body()?.let {
                        parseResponse<T, R>(it)?.let { parsed ->
                            return Either.Success(parsed, false)
                        } ?: Either.Error(
                                Failure.ServerError("Parsing error", Exception()), false
                        )
                    } ?: Either.Error(Failure.ServerError("Parsing error", Exception()), false)
                } else {
                    // A null error body reaches toFailure as null, which leads to the status-only
                    // fallback.
                    Either.Error(
                            toFailure(response.errorBody()?.string(), response.code()), false
                    )
                }
            } else Either.Error(
                    Failure.NetworkConnection(), false
            )
        } catch (e: Exception) {
            // Any exception from the connectivity check, from execute (such as an IOException) or
            // from toFailure becomes a ServerError carrying that exception.
            Either.Error(Failure.ServerError(e.message, e), false)
        }
    }
}
