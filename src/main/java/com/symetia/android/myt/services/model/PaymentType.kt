/*
 * Three string constants naming payment types; each value equals its name.
 */
package com.symetia.android.myt.services.model

object PaymentType {
    const val TERMINATION = "TERMINATION"
    const val OUTRIGHT_PAYMENT = "OUTRIGHT_PAYMENT"
    const val REPAYMENT = "REPAYMENT"
}
