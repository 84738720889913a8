/*
 * Payment method strings. Bank account and credit card each appear in two spellings, a
 * display-style one and an upper snake-case one, kept side by side.
 */
package com.symetia.android.myt.services.model.bills

object AccountMethod {

    const val BANK_ACCOUNT_NEW = "BANK_ACCOUNT"
    const val BANK_ACCOUNT = "Bank Account"

    const val CREDIT_CARD = "Credit Card"
    const val CREDIT_CARD_NEW = "CREDIT_CARD"

    const val DEBIT_CARD = "Debit Card"
    const val VOUCHER = "VOUCHER"
    const val GOOGLEPAY = "GOOGLE_PAY"
    const val MASTERPASS = "MASTER_PASS"
    const val PAYPAL = "PAYPAL"
    const val APPLEPAY = "APPLE_PAY"
    const val VISACHECKOUT = "VISA_CHECKOUT"
}
