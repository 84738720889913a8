/*
 * Checks connectivity and the SIM, binds the whole app process to a cellular network, and builds
 * request URLs. Most checks read the system services afresh on each call. The shared state is the
 * process-wide network binding, which bindToCellularNetworkImpl sets, loadCellularNetwork reuses
 * and unbindProcessFromNetwork clears, plus the FORCE_MSISDN and IS_ROAMING_ENABLED_FOR_DEBUG
 * preferences, which override the SIM checks.
 */
package com.symetia.android.myt.services.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.provider.Settings
import android.telephony.TelephonyManager
import androidx.lifecycle.LiveData
import androidx.preference.PreferenceManager
import app.util.SingleEventLiveData
import core.logging.android.ext.debug
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

object NetworkUtil {

    val networkStatusLiveData: LiveData<Boolean> = SingleEventLiveData()


    enum class ConnectionType { NONE, MOBILE, WIFI }

    /**
     * Checks whether the active network is of the given connection type.
     */
    fun isConnectedTo(context: Context, type: ConnectionType) = try {

        // Stays NONE when the service, the active network or its capabilities are missing, or when
        // neither transport is present, so every requested type then yields false.
        var result = ConnectionType.NONE


        val cm: ConnectivityManager? =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        cm?.let { cManager ->
            val caps = cManager.getNetworkCapabilities(cManager.activeNetwork)
            caps?.let {
                // Wi-Fi is tested first, so a network that reports both transports counts as WIFI
                // and not as MOBILE.
                when {
                    it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> result =
                        ConnectionType.WIFI
                    it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> result =
                        ConnectionType.MOBILE
                }
            }
        }

        (result == ConnectionType.WIFI || result == ConnectionType.MOBILE).and(
            result == type
        )
    } catch (e: Exception) {
        // Any exception is logged and treated as not connected.
        e.toString().debug()
        false
    }

    fun isConnectedToWifiOrMobile(context: Context?): Boolean {
        return when {
            context != null -> {
                isConnectedTo(context, ConnectionType.WIFI) || isMobileConnected(context)
            }
            else -> false
        }
    }

    fun isMobileConnected(context: Context): Boolean {
        return isConnectedTo(context, ConnectionType.MOBILE)
    }

    /**
     * True only when cellular is the active transport, the mobile data switch is on and Wi-Fi is
     * not active.
     */
    fun isMobileDataUsable(app: Context): Boolean {
        return isMobileConnected(app) && isMobileDataEnabled(app) &&
            !isConnectedTo(app, ConnectionType.WIFI)
    }

    fun isMobileDataEnabled(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return try {
            // Reads the setting through a getMobileDataEnabled method found by reflection on the
            // manager's runtime class. A missing method, an access failure or a non-Boolean result
            // all end in the catch and give false.
            val cmClass = Class.forName(cm.javaClass.name)
            val method = cmClass.getDeclaredMethod("getMobileDataEnabled")
            method.isAccessible = true // Make the method callable
            // get the setting for "mobile data"
            method.invoke(cm) as Boolean
        } catch (e: Exception) {
            // Some problem accessible private API
            false
        }
    }

    fun isRoamingAllowed(context: Context) = when {
        PreferenceManager.getDefaultSharedPreferences(context).getBoolean("IS_ROAMING_ENABLED_FOR_DEBUG", false) -> true
        else -> {
            (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).run {
                // Allowed unless the first three digits of networkOperator parse to 0 or 505. A
                // null, short or non-numeric operator becomes 0 and so gives false: "23415" gives
                // true and "50502" gives false.
                !listOf(0, 505).contains(
                    networkOperator?.let {
                        try {
                            it.substring(0, 3).toInt()
                        } catch (e: Exception) {
                            0
                        }
                    } ?: 0
                )
            }
        }
    }

    fun canUseMsisdn(app: Context) = app.run {
        // && binds tighter than ||, so the result is (home SIM and data on and airplane mode off)
        // or the FORCE_MSISDN preference, which alone is enough.
        isHomeOperatorSim(app) && isMobileDataEnabled(app) &&
            Settings.Global.getInt(
                contentResolver,
                Settings.Global.AIRPLANE_MODE_ON,
                0
            ) == 0 ||
            PreferenceManager.getDefaultSharedPreferences(app).getBoolean("FORCE_MSISDN", false)
    }

    /** A SIM is in the device and ready. */
    fun isSimAvailable(context: Context): Boolean =
        (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?)?.simState == TelephonyManager.SIM_STATE_READY

    fun isHomeOperatorSim(app: Context): Boolean {
        val simOperator = (app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).simOperator

        // simOperator is MCC then MNC digits, and any short or non-numeric part becomes 0. For
        // "50501", mcc is 505 and mnc is 1, which matches; "5050" gives mnc 0 and fails.
        val mcc = simOperator?.let {
            if (it.length > 2) it else null
        }?.let {
            it.substring(0, 3).toIntOrNull() ?: 0
        } ?: 0

        val mnc = simOperator?.let {
            if (it.length > 3) it else null
        }?.let {
            it.substring(3).toIntOrNull() ?: 0
        } ?: 0

        return (505 == mcc && 1 == mnc) ||
            PreferenceManager.getDefaultSharedPreferences(app).getBoolean("FORCE_MSISDN", false)
    }

    suspend fun bindToCellularNetworkImpl(app: Context): Boolean {
        // Bind the application process to a cellular network, waiting at most 3 seconds for it


        val ret = when {
            isMobileDataUsable(app) -> true
            else -> {
                // If no network arrives within 3000 ms, the wait is cancelled, which unregisters
                // the callback, and the call returns false. Otherwise it returns whether
                // bindProcessToNetwork succeeded.
                val boundNetwork = withTimeoutOrNull(3000L) {
                    loadCellularNetwork(app)
                }
                val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                boundNetwork?.let { network -> cm.bindProcessToNetwork(network) } ?: false
            }
        }
        return ret
    }

    suspend fun loadCellularNetwork(context: Context): Network? {
        if (!isConnectedToWifiOrMobile(context)) return null
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // An existing process binding is reused instead of requesting another network.
        cm.boundNetworkForProcess?.let { return it }
        if (!isMobileDataEnabled(context)) return null
        // Suspends until the system offers a matching cellular network, so callers need a timeout.
        return suspendCancellableCoroutine { cont ->
            val request =
                NetworkRequest.Builder()
                    .addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED)
                    .addCapability(NetworkCapabilities.NET_CAPABILITY_TRUSTED)
                    .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                    .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                    .build()
            val callback =
                object : ConnectivityManager.NetworkCallback() {
                    override fun onAvailable(network: Network) {
                        // The isActive guard stops a later callback from resuming the continuation
                        // twice.
                        if (cont.isActive) cont.resume(network)
                    }

                    // This can fire after the coroutine has resumed, because the callback stays
                    // registered once a network is delivered.
                    override fun onLost(network: Network) {
                        unbindProcessFromNetwork(context)
                        cm.unregisterNetworkCallback(this)
                    }
                }
            cm.requestNetwork(request, callback)
            cont.invokeOnCancellation { cm.unregisterNetworkCallback(callback) }
        }
    }

    fun unbindProcessFromNetwork(context: Context) {
        val cm: ConnectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        when (cm.boundNetworkForProcess) {
            null -> null
            else -> cm.bindProcessToNetwork(null)
        }
    }

    /**
     * Each entry except source-context either fills a {key} placeholder or is appended as
     * key=value&. The last & is then dropped and ? is prefixed: "/u/{id}" with id=7 and sort=asc
     * gives "/u/7?sort=asc".
     */
    fun buildUrlWithParams(url: String, map: Map<String, String>): String {
        var formattedUrl = url
        var queryparams = ""
        val mapItr: Iterator<Map.Entry<String, String>> = map.iterator()
        while (mapItr.hasNext()) {
            val (key, value) = mapItr.next()
            if (key != "source-context") {
                when {
                    // The presence test is case-sensitive. Once it matches, the replace ignores
                    // case and substitutes every occurrence.
                    formattedUrl.contains("{$key}") -> formattedUrl =
                        formattedUrl.replace("{$key}", value, ignoreCase = true)
                    else -> queryparams += "$key=$value&"
                }
            }
        }
        return when {
            queryparams.isNotEmpty() && queryparams.endsWith("&") -> {
                queryparams = "?${queryparams.substring(0, queryparams.length - 1)}"
                return formattedUrl + queryparams
            }
            else -> formattedUrl + queryparams
        }
    }
}
