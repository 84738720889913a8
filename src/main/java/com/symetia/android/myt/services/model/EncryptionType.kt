/*
 * Defines the two encryption type strings, asymmetric and symmetric.
 */
package com.symetia.android.myt.services.model

object EncryptionType {
    const val ASYMMETRIC = "asymmetric"
    const val SYMMETRIC = "symmetric"
}
