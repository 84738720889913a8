package com.symetia.android.myt.services.model

const val USER_ACCOUNT_TABLE_NAME = "user_account"

/**
 * Same text as the fallback in getFullName.
 */
private const val USERNAME_PLACEHOLDER = "My Example ID"
private const val KEY_GIVEN_NAME: String = "given_name"
