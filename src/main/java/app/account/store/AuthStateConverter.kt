package app.account.store

/**
 * Room type converter of the user_account authState column. Its two conversions
 * (AuthState.jsonSerializeString and AuthState.jsonDeserialize) are written out in UserAccountDaoImpl.
 */
class AuthStateConverter
