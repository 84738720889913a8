package com.symetia.android.myt.services.api

/**
 * Retrofit interface of the locality server (gcmLocalityUrl), built on GcmApiClient's Retrofit by
 * GcmLocalityApiFactory. SupportNetworkRepo holds it but calls none of its requests.
 */
interface GCMLocalityApi
