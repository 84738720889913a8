package app.support

import app.account.store.UserAccountManager
import app.cache.BaseDataSource

/**
 * supportNetworkRepo is public so use cases can call its APIs directly.
 */
class SupportRepository(val supportNetworkRepo: SupportNetworkRepo, private val userAccountManager: UserAccountManager) : BaseDataSource()
