/*
 * Bundles the user account and service cache DAOs into one dependency.
 */
package app.account.store

import app.cache.ServiceCacheDao

class AccountDaos(
    val userAccountDao: UserAccountDao,
    val serviceCacheDao: ServiceCacheDao,
)
