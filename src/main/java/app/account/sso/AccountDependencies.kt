/*
 * Groups a UserAccountManager, a WebSsoDependencies holder and a CustomerFlagUseCase, so they can
 * be passed around together.
 */
package app.account.sso

import app.account.store.UserAccountManager
import app.inject.factories.orders.CustomerFlagUseCase

class AccountDependencies(
    val userAccountManager: UserAccountManager,
    val notifyManager: WebSsoDependencies,
    val updateForceRefreshStatusUseCase: CustomerFlagUseCase
)
