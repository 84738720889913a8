/*
 * Pairs an encrypted session token with its signature as immutable values.
 */
package com.symetia.android.myt.services.model

data class EncryptedSessionData(val token: String, val signature: String)
