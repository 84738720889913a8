/*
 * Lists the states of offer loading: two loading phases, loaded, and failed.
 */
package com.symetia.android.myt.services.model

enum class ServiceOfferStatus {
    SEGMENT_LOADING,
    CAMPAIGN_LOADING,
    LOADED,
    FAILED
}
