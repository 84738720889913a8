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
 * Builds a SessionManager from five constructor dependencies plus six use cases set on its fields
 * afterwards.
 */
public final class SessionManagerFactory implements m0.a.a {
  public final m0.a.a<LoginManager> loginManagerProvider;
  public final m0.a.a<UserAccountManager> gatewayProvider;
  public final m0.a.a<SharedPreferences> preferencesProvider;
  public final m0.a.a<KeyStoreManager> stateStoreProvider;
  public final m0.a.a<SimpleLiveDataEventBus> liveEventBusProvider;
  public final m0.a.a<UpdateAccountUseCase> repositoryProvider;
  public final m0.a.a<SortedAccountsUseCase> ticketProvider;
  public final m0.a.a<AccountListUseCase> cacheProvider;
  public final m0.a.a<SelectAccountUseCase> clientProvider;
  public final m0.a.a<LogoutUserUseCase> dispatcherProvider;
  public final m0.a.a<UserAccountSyncHandler> tokenProvider;
  public final m0.a.a<UserAccountUseCase> registryProvider;
  public final m0.a.a<AnalyticsTracker> configProvider;
  public final m0.a.a<SharedPreferences> appPreferencesProvider;
  public final m0.a.a<CmsRepository2> helperProvider;

  /**
   * Two providers share the SharedPreferences type, so only argument position tells
   * preferencesProvider from appPreferencesProvider; keep the order.
   */
  public SessionManagerFactory(m0.a.a<LoginManager> loginManagerProvider, m0.a.a<UserAccountManager> gatewayProvider,
                              m0.a.a<SharedPreferences> preferencesProvider, m0.a.a<KeyStoreManager> stateStoreProvider,
                              m0.a.a<SimpleLiveDataEventBus> liveEventBusProvider, m0.a.a<UpdateAccountUseCase> repositoryProvider,
                              m0.a.a<SortedAccountsUseCase> ticketProvider, m0.a.a<AccountListUseCase> cacheProvider,
                              m0.a.a<SelectAccountUseCase> clientProvider, m0.a.a<LogoutUserUseCase> dispatcherProvider,
                              m0.a.a<UserAccountSyncHandler> tokenProvider, m0.a.a<UserAccountUseCase> registryProvider,
                              m0.a.a<AnalyticsTracker> configProvider, m0.a.a<SharedPreferences> appPreferencesProvider,
                              m0.a.a<CmsRepository2> helperProvider) {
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
   * Every call resolves all fifteen providers and returns a new SessionManager.
   */
  @Override
  public Object get() {
    // The use-case fields below are still unset while this constructor runs, so the constructor
    // cannot rely on them.
    SessionManager instance = new SessionManager(loginManagerProvider.get(), gatewayProvider.get(), preferencesProvider.get(), stateStoreProvider.get(), liveEventBusProvider.get());
    // Provider names do not match field names; this line-by-line pairing is the actual wiring, so
    // keep each pair together.
    instance.saveUserUseCase = repositoryProvider.get();
    instance.userAccountsUseCase = ticketProvider.get();
    instance.deleteUserAccountsUseCase = cacheProvider.get();
    instance.userProfileUseCase = clientProvider.get();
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
