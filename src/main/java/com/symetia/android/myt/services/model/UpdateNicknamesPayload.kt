package com.symetia.android.myt.services.model

/**
 * Body of the nick-names update: one entry a service or account.
 */
data class UpdateNicknamesPayload(val collection: List<NicknamesData>)
