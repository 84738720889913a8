/*
 * Holds one StrategicPrepaidSimSwap value and nothing else.
 */
package com.symetia.android.myt.services.model

data class ZalviLiaResponse(
        val strategicPrepaidSimSwap: StrategicPrepaidSimSwap
)
