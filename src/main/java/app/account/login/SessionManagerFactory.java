/*
 * Assembles a LoginViewModel from fifteen injected providers: five feed its constructor, six more
 * are written into its use-case fields, and four are resolved and dropped. The factory holds only
 * providers, so nothing is resolved until get is called, and each get resolves every provider
 * again. The fields, the constructor parameters and the assignments in get all follow the same
 * order.
 */
package app.account.login;

import android.content.SharedPreferences;

import app.account.store.UserAccountManager;
import app.analytics.AnalyticsTracker;
import app.cms.CmsRepository2;
import app.cms.events.KeyStoreManager;
import app.customer.update.UserAccountSyncHandler;
import app.inject.factories.core.LogoutUserUseCase;
import app.inject.factories.core.UserAccountUseCase;
import app.inject.factories.offers.AccountListUseCase;
import app.inject.factories.offers.SelectAccountUseCase;
import app.inject.factories.offers.SortedAccountsUseCase;
import app.inject.factories.offers.UpdateAccountUseCase;

import com.symetia.android.myt.domain.login.LoginManager;
import com.symetia.android.myt.services.model.SimpleLiveDataEventBus;

/**
 * Builds a LoginViewModel from five constructor dependencies plus six use cases set on its fields
 * afterwards.
 */
public final class SessionManagerFactory implements javax.inject.Provider {
  /**
   * The first five providers are resolved in this order into the LoginViewModel constructor
   * arguments.
   */
  public final javax.inject.Provider<LoginManager> loginManagerProvider;
  public final javax.inject.Provider<UserAccountManager> gatewayProvider;
  public final javax.inject.Provider<SharedPreferences> preferencesProvider;
  public final javax.inject.Provider<KeyStoreManager> stateStoreProvider;
  public final javax.inject.Provider<SimpleLiveDataEventBus> liveEventBusProvider;
  /**
   * These six providers fill use-case fields after construction, and their names differ from the
   * target fields: for example, repositoryProvider supplies saveUserUseCase and tokenProvider
   * supplies getCustomerHoldingsAndUpdateUserAccountUseCase.
   */
  public final javax.inject.Provider<UpdateAccountUseCase> repositoryProvider;
  public final javax.inject.Provider<SortedAccountsUseCase> ticketProvider;
  public final javax.inject.Provider<AccountListUseCase> cacheProvider;
  public final javax.inject.Provider<SelectAccountUseCase> clientProvider;
  public final javax.inject.Provider<LogoutUserUseCase> dispatcherProvider;
  public final javax.inject.Provider<UserAccountSyncHandler> tokenProvider;
  public final javax.inject.Provider<UserAccountUseCase> registryProvider;
  public final javax.inject.Provider<AnalyticsTracker> configProvider;
  /**
   * This is a second SharedPreferences provider, separate from preferencesProvider; only
   * preferencesProvider reaches the view model.
   */
  public final javax.inject.Provider<SharedPreferences> appPreferencesProvider;
  public final javax.inject.Provider<CmsRepository2> helperProvider;

  /**
   * Stores each provider as given, with no null check; a null provider throws NullPointerException
   * only when get calls it.
   */
  public SessionManagerFactory(javax.inject.Provider<LoginManager> loginManagerProvider, javax.inject.Provider<UserAccountManager> gatewayProvider,
                              javax.inject.Provider<SharedPreferences> preferencesProvider, javax.inject.Provider<KeyStoreManager> stateStoreProvider,
                              javax.inject.Provider<SimpleLiveDataEventBus> liveEventBusProvider, javax.inject.Provider<UpdateAccountUseCase> repositoryProvider,
                              javax.inject.Provider<SortedAccountsUseCase> ticketProvider, javax.inject.Provider<AccountListUseCase> cacheProvider,
                              javax.inject.Provider<SelectAccountUseCase> clientProvider, javax.inject.Provider<LogoutUserUseCase> dispatcherProvider,
                              javax.inject.Provider<UserAccountSyncHandler> tokenProvider, javax.inject.Provider<UserAccountUseCase> registryProvider,
                              javax.inject.Provider<AnalyticsTracker> configProvider, javax.inject.Provider<SharedPreferences> appPreferencesProvider,
                              javax.inject.Provider<CmsRepository2> helperProvider) {
    this.loginManagerProvider = loginManagerProvider;
    this.gatewayProvider = gatewayProvider;
    this.preferencesProvider = preferencesProvider;
    this.stateStoreProvider = stateStoreProvider;
    this.liveEventBusProvider = liveEventBusProvider;
    this.repositoryProvider = repositoryProvider;
    this.ticketProvider = ticketProvider;
    this.cacheProvider = cacheProvider;
    this.clientProvider = clientProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.tokenProvider = tokenProvider;
    this.registryProvider = registryProvider;
    this.configProvider = configProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.helperProvider = helperProvider;
  }

  /**
   * Every call resolves all fifteen providers and returns a new LoginViewModel.
   */
  @Override
  public Object get() {
    // Constructor arguments are resolved left to right: login manager, account manager,
    // preferences, key store manager, then event bus.
    LoginViewModel instance = new LoginViewModel(loginManagerProvider.get(), gatewayProvider.get(), preferencesProvider.get(), stateStoreProvider.get(), liveEventBusProvider.get());
    // These fields are set after the constructor returns, so the constructor body cannot see these
    // use cases; if any provider throws here, the partly filled instance is never returned.
    instance.saveUserUseCase = repositoryProvider.get();
    instance.userAccountsUseCase = ticketProvider.get();
    instance.deleteUserAccountsUseCase = cacheProvider.get();
    instance.switchUserAccount = clientProvider.get();
    instance.logoutUseCase = dispatcherProvider.get();
    instance.getCustomerHoldingsAndUpdateUserAccountUseCase = tokenProvider.get();
    // resolved but not injected into the session manager
    registryProvider.get();
    configProvider.get();
    appPreferencesProvider.get();
    helperProvider.get();
    return instance;
  }
}
