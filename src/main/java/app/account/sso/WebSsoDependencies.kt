/*
 * Holds the SharedPreferences given at construction and four lateinit collaborators. Each
 * collaborator must be assigned before it is read, or Kotlin throws
 * UninitializedPropertyAccessException.
 */
package app.account.sso

import android.content.SharedPreferences
import app.account.store.UserAccountManager
import app.cms.events.UserAgentProvider
import app.inject.factories.profile.RequestWebTokenUseCase
import app.inject.factories.session.NotificationDeliveryStatusUseCase

class WebSsoDependencies(val preferences: SharedPreferences) {

    lateinit var propertyUtil: UserAgentProvider
    lateinit var ssoUseCase: RequestWebTokenUseCase
    lateinit  var forceRefreshUseCase: NotificationDeliveryStatusUseCase
    lateinit var userAccountManager: UserAccountManager
}
