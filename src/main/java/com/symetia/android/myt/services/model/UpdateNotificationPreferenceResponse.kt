package com.symetia.android.myt.services.model

/**
 * The app sends or receives this with no fields of its own.
 */
class UpdateNotificationPreferenceResponse
