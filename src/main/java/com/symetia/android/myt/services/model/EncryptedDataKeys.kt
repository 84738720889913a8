/*
 * Collects the string keys used for entries in encrypted data, such as the encryption type and the
 * service, account, billing and offer identifiers, so every caller uses the same spelling.
 */
package com.symetia.android.myt.services.model

object EncryptedDataKeys {
    const val KEY_ENCRYPTION_TYPE = "encryptionType"
    const val KEY_SERVICE_ID ="serviceId"
    const val KEY_CAC = "customerAccountId"
    const val KEY_ACCOUNT_ID = "accountId"
    const val KEY_EMAIL = "email"
    const val KEY_FIRST_NAME = "firstName"
    /**
     * Unlike the other keys, this value starts with "#/" rather than being a plain field name.
     */
    const val KEY_PRODUCT = "#/product"
    const val KEY_DUE_DATE = "dueDate"
    const val KEY_PTP_DUE_DATE = "ptpDueDate"
    const val KEY_AMOUNT_DUE = "amountDue"
    const val KEY_BILLING_ID = "billingId"
    const val KEY_DIAGNOSTIC_ID = "diagnosticId"
    const val KEY_OFFER_ID = "offerId"
    const val KEY_EID = "EID"
    const val KEY_DEVICE = "device"
    const val KEY_BAN = "ban"

}
