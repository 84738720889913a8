package com.symetia.android.myt.services.model

/**
 * Distance constant counted in metres, so one kilometre is 1000.
 */
const val ONE_KILOMETER = 1000

const val STORE = "STORE"

const val LOCALITY_SUBURB = "SUBURB"

const val LOCALITY_POSTCODE = "POSTCODE"
