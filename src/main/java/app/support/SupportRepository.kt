package app.support

import app.account.store.UserAccountManager
import app.cache.BaseDataSource

/**
 * supportNetworkRepo and userAccountManager are public so use cases can reach them directly.
 */
class SupportRepository(val supportNetworkRepo: SupportNetworkRepo, val userAccountManager: UserAccountManager) : BaseDataSource()
