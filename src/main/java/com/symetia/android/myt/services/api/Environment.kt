/*
 * Holds the base URLs for one backend target and classifies its optional type for environment
 * checks.
 */
package com.symetia.android.myt.services.api

data class Environment(
    val type: Type? = null,
    val apiUrl: String,
    val oauthUrl: String,
    val gcmLocalityUrl: String = "",
    val msisdnTokenUrl: String
) {
    enum class Type {
        LOOPBACK,
        AWSMOCK,
        MOCK,
        UATFN1,
        UATFN2,
        UATFN3,
        SQI,
        BETA,
        PVT
    }

    fun isLoopBackEnv() = type == Type.LOOPBACK

    /**
     * A null type counts as production along with PVT and BETA, so an Environment built without a
     * type takes the production path.
     */
    fun isProd() = when (type) {
        Type.PVT, Type.BETA, null -> true
        else -> false
    }

    fun isSQIEnv() = when (type) {
        Type.SQI -> true
        else -> false
    }
}
