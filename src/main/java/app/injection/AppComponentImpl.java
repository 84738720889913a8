/*
 * Builds the app's object graph from one Application and hands it out through androidInjector,
 * workerFactory, viewModelFactory and appLockHelper. The constructor first creates the providers
 * in dependency order. It then builds the view model map, the worker map and the injector map, and
 * last the dispatching injector that reads the injector map. When a screen asks to be injected,
 * the dispatching injector finds the factory for the screen's class. That factory's create returns
 * an injector that calls injectMembers, which sets members through instanceof checks using the
 * shared providers. Singleton providers give every caller the same instance; the others may build
 * a new one on each get.
 */
package app.injection;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.work.ListenableWorker;

import app.abtest.AbTestExpressionEvaluator;
import app.abtest.AbTestPercentageProvider;
import app.abtest.PreferencesFactory;
import app.abtest.PreferencesStoreFactory;
import app.account.login.AbstractSignInFragment;
import app.account.login.LoginViewModel;
import app.account.sso.AccountDependencies;
import app.account.sso.WebSsoDependencies;
import app.account.store.AccountDaos;
import app.account.store.AuthTokenStoreFactory;
import app.account.store.LoginControllerFactory;
import app.account.store.OAuthRepository;
import app.account.store.OAuthRepositoryFactory;
import app.account.store.UserAccountDao;
import app.account.store.UserAccountManager;
import app.account.store.UserRepository;
import app.account.ui.AccountViewModel;
import app.account.ui.AnonymousUnlinkedErrorFragment;
import app.account.ui.AppLockHelper;
import app.account.ui.ContextHelperFactory;
import app.account.ui.CustomerProfileLoader;
import app.account.ui.ManageAccountViewModel;
import app.account.ui.ModuleFactory;
import app.account.ui.PasswordChangeSuccessFragment;
import app.account.ui.ProviderHelperFactory;
import app.account.ui.ServiceContextHolder;
import app.account.ui.TooltipFragment;
import app.account.ui.UserProfileErrorFragment;
import app.analytics.AnalyticsTracker;
import app.base.BaseActivity;
import app.base.BaseDialogFragment;
import app.base.BaseFragment;
import app.base.DelegatingWorkerFactory;
import app.base.EventSelectionViewModelFactory;
import app.base.EventsViewModelFactory;
import app.base.PairProviderFactory;
import app.base.SsoViewModel;
import app.base.WorkerCreator;
import app.billing.BillingNetworkRepo;
import app.billing.BillingRepository;
import app.billing.BillingRequestProvider;
import app.billing.BillingSessionProvider;
import app.billing.payment.BillsPagerViewModel;
import app.billing.payment.DigitalReceiptLoader;
import app.billing.payment.EventsPresenterFactory;
import app.billing.payment.EventsStoreFactory;
import app.billing.payment.TaxInvoiceDownloader;
import app.billing.payment.ClientTokenLoader;
import app.billing.payment.DeletePaymentLoader;
import app.billing.payment.EventsMapperFactory;
import app.billing.payment.EventsRepositoryFactory;
import app.billing.payment.EventsSelectionFactory;
import app.billing.payment.ManagePaymentMethodFragment;
import app.billing.payment.SavedPaymentMethodsFragment;
import app.billing.payment.SubscriptionPagerFragment;
import app.billing.payment.UpdatePaymentMethodLoader;
import app.cache.AuthenticatedRepository;
import app.cache.BaseApiClient;
import app.cache.CacheManagerFactory;
import app.cache.ConfigStoreFactory;
import app.cache.DataManagerFactory;
import app.cache.GcmApiClient;
import app.cache.MsisdnTokenApiClient;
import app.cache.NetIdApiClient;
import app.cache.PreferencesCacheFactory;
import app.cache.ServiceCacheDao;
import app.cache.ServiceCacheFactory;
import app.cache.SettingsStoreFactory;
import app.cache.TokenRefreshRepository;
import app.cache.UserScopedCache;
import app.cache.cms.CmsDataPresenter;
import app.cache.cms.CmsViewModel;
import app.cache.cms.SessionHolderFactory;
import app.cache.db.CmsDatabaseWorkerFactoryProvider;
import app.caldador.CaldaDorOffersViewModel;
import app.caldador.DeactivateCaldaDorViewModel;
import app.caldador.PaymentAgreementQuery;
import app.caldador.SetupCaldaDorQuery;
import app.caldador.SyncFactory;
import app.caldador.SyncStateFactory;
import app.caldador.SyncTaskFactory;
import app.caldador.SyncWorkerFactory;
import app.cms.CmsContentsDao;
import app.cms.CmsDaoProvider;
import app.cms.CmsFeatureToggleDao;
import app.cms.CmsPreferencesProvider;
import app.cms.CmsRepository;
import app.cms.CmsRepository2;
import app.cms.api.ApiContainer;
import app.cms.api.ApiServiceFactory;
import app.cms.api.CustomerRepository;
import app.cms.events.EnvironmentManager;
import app.cms.events.KeyStoreManager;
import app.cms.events.UserAgentProvider;
import app.customer.update.CustomerHoldingsRefreshUseCase;
import app.customer.update.CustomerHoldingsRefreshUseCaseFactory;
import app.customer.update.CustomerHoldingsUseCase;
import app.customer.update.CustomerHoldingsUseCaseFactory;
import app.customer.update.CustomerProfileUseCase;
import app.customer.update.CustomerProfileUseCaseFactory;
import app.customer.update.CustomerUpdateHandler;
import app.customer.update.CustomerUpdateHandlerFactory;
import app.customer.update.DeactivateCaldaDorUseCase;
import app.customer.update.DeactivateCaldaDorUseCaseFactory;
import app.customer.update.IRNotificationPreferenceUseCase;
import app.customer.update.IRNotificationPreferenceUseCaseFactory;
import app.customer.update.LiveDataStoreFactory;
import app.customer.update.MapUpdateHandler;
import app.customer.update.MapUpdateHandlerFactory;
import app.customer.update.MsisdnCustomerHoldingsUseCase;
import app.customer.update.PreferenceStoreFactory;
import app.customer.update.OffersV2UseCase;
import app.customer.update.OffersV2UseCaseFactory;
import app.customer.update.PrepaidOrdersDataSource;
import app.customer.update.PrepaidOrdersDataSourceFactory;
import app.customer.update.PrepaidRechargeDataSource;
import app.customer.update.PrepaidRechargeDataSourceFactory;
import app.customer.update.RefreshHandler;
import app.customer.update.RefreshHandlerFactory;
import app.customer.update.ServiceSettingsRequestUseCase;
import app.customer.update.ServiceSettingsRequestUseCaseFactory;
import app.customer.update.ServiceSettingsUpdateUseCase;
import app.customer.update.ServiceSettingsUpdateUseCaseFactory;
import app.customer.update.SetupCaldaDorUseCase;
import app.customer.update.SetupCaldaDorUseCaseFactory;
import app.customer.update.UserAccountSyncHandler;
import app.dashboard.cards.UserAccountQuery;
import app.dashboard.strategicprepaid.PrepaidOrdersViewModel;
import app.dashboard.strategicprepaid.RechargeHistoryViewModel;
import app.dashboard.strategicprepaid.RechargeViewModel;
import app.dashboard.strategicprepaid.StoreFactory;
import app.dashboard.strategicprepaid.StoreReaderFactory;
import app.dashboard.strategicprepaid.StoreSyncFactory;
import app.deeplink.DeepLinkHandler;
import app.devsettings.DatabaseDaoFactory;
import app.devsettings.DevAbTestValidatorActivity;
import app.devsettings.DeveloperSettingsActivity;
import app.devsettings.EnvironmentSettingsViewModel;
import app.devsettings.OverrideFeatureTogglesActivity;
import app.devsettings.TestMsisdnFragment;
import app.devsettings.TestSsoFragment;
import app.di.adapters.CmsAllUseCaseFactory;
import app.di.adapters.CmsInteractorFactory;
import app.di.adapters.CmsKeysUseCaseFactory;
import app.di.adapters.CmsPrefixesUseCaseFactory;
import app.di.api.ApiModule;
import app.di.api.BillingApiFactory;
import app.di.api.CustomerApiFactory;
import app.di.api.CustomerSupportApiFactory;
import app.di.api.DataModule;
import app.di.api.GcmLocalityApiFactory;
import app.di.api.GsonFactory;
import app.di.api.MsisdnApiFactory;
import app.di.api.MsisdnAuthApiFactory;
import app.di.api.NotifyApiFactory;
import app.di.api.OAuthApiFactory;
import app.di.api.OffersApiFactory;
import app.di.api.OrdersApiProvider;
import app.di.api.ReadDaoFactory;
import app.di.api.ReminderDaoFactory;
import app.di.api.SessionDaoFactory;
import app.di.api.SsoApiFactory;
import app.di.api.UsageApiProvider;
import app.di.api.WriteDaoFactory;
import app.di.bindings.DigitalReceiptInteractor;
import app.di.bindings.DigitalReceiptInteractorFactory;
import app.di.bindings.DigitalReceiptPdfUseCaseFactory;
import app.di.bindings.TaxInvoicePdfUseCaseFactory;
import app.di.bindings.DeletePaymentMethodInteractor;
import app.di.bindings.DeletePaymentMethodInteractorFactory;
import app.di.bindings.DeletePaymentMethodUseCase;
import app.di.bindings.DeletePaymentMethodUseCaseFactory;
import app.di.bindings.UpdatePaymentMethodUseCase;
import app.di.bindings.UpdatePaymentMethodUseCaseFactory;
import app.di.provider.LoginManagerProvider;
import app.factory.repository.cache.CacheFactory;
import app.factory.repository.cache.CacheStoreFactory;
import app.factory.repository.cache.ServiceSettingsUpdateViewModel;
import app.factory.repository.cache.ServiceSettingsViewModel;
import app.factory.repository.dispatch.DispatchFactory;
import app.factory.repository.dispatch.OffersV2Query;
import app.factory.repository.dispatch.ServiceSummaryViewModel;
import app.factory.repository.query.MediaOffersViewModel;
import app.feedback.rating.FeedbackCategoryFragment;
import app.feedback.rating.FeedbackDialogFragment;
import app.feedback.rating.FeedbackFragment;
import app.feedback.rating.FeedbackRatingFragment;
import app.feedback.rating.FeedbackViewModel;
import app.inject.factories.cart.CartItemFactory;
import app.inject.factories.cart.CartSummaryFactory;
import app.inject.factories.cart.MsisdnTokenUseCase;
import app.inject.factories.cart.MsisdnUserNamesUseCase;
import app.inject.factories.core.LogoutUserUseCase;
import app.inject.factories.core.UserAccountUseCase;
import app.inject.factories.offers.AccountListUseCase;
import app.inject.factories.offers.OfferBannerFactory;
import app.inject.factories.offers.OfferDetailFactory;
import app.inject.factories.offers.OfferFactory;
import app.inject.factories.offers.OfferListFactory;
import app.inject.factories.offers.SelectAccountUseCase;
import app.inject.factories.offers.SortedAccountsUseCase;
import app.inject.factories.offers.UpdateAccountUseCase;
import app.inject.factories.orders.CustomerFlagUseCase;
import app.inject.factories.orders.OrderFactory;
import app.inject.factories.payments.PaymentFactory;
import app.inject.factories.payments.PaymentHistoryFactory;
import app.inject.factories.payments.PaymentMethodFactory;
import app.inject.factories.payments.PaymentReceiptFactory;
import app.inject.factories.payments.StrategicItemisedUsageUseCase;
import app.inject.factories.payments.UpdateNotificationPreferenceUseCase;
import app.inject.factories.payments.UsageHistoryUseCase;
import app.inject.factories.payments.UsageRepositoryHolder;
import app.inject.factories.profile.EncryptParamsUseCase;
import app.inject.factories.profile.ProfileEditorFactory;
import app.inject.factories.profile.ProfileFactory;
import app.inject.factories.profile.RequestWebTokenUseCase;
import app.inject.factories.session.NotificationDeliveryStatusUseCase;
import app.inject.factories.settings.SettingsFactory;
import app.inject.factories.settings.SubmitFeedbackUseCase;
import app.msisdn.accounts.CacheProvider;
import app.msisdn.accounts.CustomerHoldingsSearch;
import app.msisdn.accounts.MsisdnCleanupWorkerProvider;
import app.msisdn.accounts.MsisdnInspectSearch;
import app.msisdn.accounts.MsisdnInspectSearchProvider;
import app.msisdn.accounts.MultiUserAccountFragment;
import app.msisdn.accounts.RefreshTokenSearch;
import app.msisdn.accounts.RefreshTokenSearchProvider;
import app.msisdn.accounts.UserNamesSearch;
import app.msisdn.accounts.UserNamesSearchProvider;
import app.msisdn.auth.MsisdnApiDataSource;
import app.msisdn.auth.MsisdnAuthDataSource;
import app.msisdn.auth.MsisdnAuthRepository;
import app.msisdn.auth.MsisdnAuthRepositoryFactory;
import app.msisdn.auth.MsisdnAuthTaskFactory;
import app.msisdn.auth.MsisdnRepository;
import app.msisdn.auth.MsisdnRepositoryFactory;
import app.msisdn.auth.MsisdnSessionTaskFactory;
import app.norririx.servicesummary.observers.PlanDescriptionModalFragment;
import app.norririx.servicesummary.observers.PrepaidSummaryTabFragment;
import app.norririx.servicesummary.observers.ServiceSummaryStrategicPrepaidFragment;
import app.notify.NotifyCacheProvider;
import app.notify.NotifyNetworkDataSource;
import app.notify.NotifyProvider;
import app.notify.NotifyRepository;
import app.paymentsettings.ui.CreditCardMethodsLoader;
import app.prepaid.recharge.PrepaidBreakdownFragment;
import app.prepaid.strategic.addons.StrategicPrepaidAddOnsFragment;
import app.recharge.NoAccessPermissionFragment;
import app.recharge.RechargeServicesBottomSheet;
import app.servicemessage.ServiceMessageDialog;
import app.servicemessage.ServiceMessageManager;
import app.support.SupportNetworkRepo;
import app.support.SupportRepository;
import app.support.SupportRequestProvider;
import app.support.SupportSessionProvider;
import app.support.inner.SupportInnerProvider;
import app.support.inner.ZalviLiaUseCase;
import app.usage.UsageNetworkRepo;
import app.usage.UsageRepository;
import app.usage.UsageRequestProvider;
import app.usage.UsageSessionProvider;
import app.usage.history.StrategicPrepaidUsageHistoryViewModel;
import app.usage.history.UsageHistoryViewModel;
import app.usage2.IRNotificationPreferenceViewModel;
import app.usage2.IRNotificationUpdateViewModel;
import app.usage2.StrategicPrepaidUsageViewModel;
import app.zalvilia.ActivateSimFragment;
import app.zalvilia.ActivateSimPagerFragment;
import app.zalvilia.ActivateSimViewModel;
import app.zalvilia.MobileServiceListFragment;

import c.a.a.a.session.AuthConfig;

import com.dalvevan.mobile.norririx.about.AboutNorriRixFragment;
import com.dalvevan.mobile.norririx.about.ThirdPartyLibrariesFragment;
import com.dalvevan.mobile.norririx.bills.AddPaymentMethodFragment;
import com.dalvevan.mobile.norririx.data.CmsDatabaseWorker;
import com.dalvevan.mobile.norririx.main.ApplicationUpgradeReceiver;
import com.dalvevan.mobile.norririx.main.EventSelectionViewModel;
import com.dalvevan.mobile.norririx.main.EventsViewModel;
import com.dalvevan.mobile.norririx.main.FullScreenActivity;
import com.dalvevan.mobile.norririx.main.MainActivity;
import com.dalvevan.mobile.norririx.main.ModalBaseFragment;
import com.dalvevan.mobile.norririx.main.ModalBaseFragment_MembersInjector;
import com.dalvevan.mobile.norririx.main.SplashActivity;
import com.dalvevan.mobile.norririx.msisdn.MsisdnCacheCleanupWorker;
import com.dalvevan.mobile.norririx.notify.NorriRixFirebaseMessagingService;
import com.dalvevan.mobile.norririx.onboarding.ComingSoonFragment;
import com.dalvevan.mobile.norririx.onboarding.GuidedOnBoardingWelcomeFragment;
import com.dalvevan.mobile.norririx.onboarding.NewCustomerWelcomeFragment;
import com.dalvevan.mobile.norririx.onboarding.UnlockNorriRixFragment;
import com.dalvevan.mobile.norririx.paymentsettings.PaymentSettingsFragment;
import com.dalvevan.mobile.norririx.profile.AppLockActivity;
import com.dalvevan.mobile.norririx.profile.AppSettingFragment;
import com.dalvevan.mobile.norririx.profile.ChangePasswordOptionFragment;
import com.dalvevan.mobile.norririx.profile.ProfileFragment;
import com.dalvevan.mobile.norririx.profile.SignInDetailsFragment;
import com.dalvevan.mobile.norririx.recharge.RechargeFragment;
import com.dalvevan.mobile.norririx.serviceplan.GenericServiceDetailFragment;
import com.dalvevan.mobile.norririx.serviceplan.ServicesFragment;
import com.dalvevan.mobile.norririx.serviceplan.prepaid.DavinciExtrasGenericErrorFragment;
import com.dalvevan.mobile.norririx.serviceplan.prepaid.IRDayPassCountryListFragment;
import com.dalvevan.mobile.norririx.serviceplan.prepaid.RechargeHistoryFragment;
import com.dalvevan.mobile.norririx.serviceplan.prepaid.caldador.CaldaDorOffersBottomSheetFragment;
import com.dalvevan.mobile.norririx.serviceplan.prepaid.caldador.CaldaDorOffersFragment;
import com.dalvevan.mobile.norririx.serviceplan.prepaid.caldador.CaldaDorSuccessModalFragment;
import com.dalvevan.mobile.norririx.serviceplan.prepaid.caldador.CaldaDorValidationsFragment;
import com.dalvevan.mobile.norririx.serviceplan.prepaid.caldador.ManageCaldaDorFragment;
import com.dalvevan.mobile.norririx.serviceplan.prepaid.caldador.SetupNewCaldaDorFragment;
import com.dalvevan.mobile.norririx.serviceplan.prepaid.caltaLio.IRNotificationPreferenceFragment;
import com.dalvevan.mobile.norririx.serviceplan.prepaid.multirecharge.MultiRechargeDetailsFragment;
import com.dalvevan.mobile.norririx.serviceplan.prepaid.strategicaddons.IncludedCountriesAddonsFragment;
import com.dalvevan.mobile.norririx.serviceplan.prepaid.strategicaddons.StrategicPrepaidIRDetailFragment;
import com.dalvevan.mobile.norririx.serviceplan.settings.ServiceSettingsFragment;
import com.dalvevan.mobile.norririx.serviceplan.summary.ServiceSummaryOptionsFragment;
import com.dalvevan.mobile.norririx.serviceplan.summary.service.ServiceSummaryContainerFragment;
import com.dalvevan.mobile.norririx.serviceplan.summary.service.ServiceSummaryFragment;
import com.dalvevan.mobile.norririx.serviceplan.summary.service.ServiceSummaryPrepaidContainerFragment;
import com.dalvevan.mobile.norririx.serviceplan.summary.service.ServiceSummaryStrategicPlanFragment;
import com.dalvevan.mobile.norririx.serviceplan.summary.service.ServiceSummaryTabFragment;
import com.dalvevan.mobile.norririx.support.SupportFragment;
import com.dalvevan.mobile.norririx.support.zalvilia.ActivateSimConfirmationFragment;
import com.dalvevan.mobile.norririx.usage.history.PrepaidUsageHistoryFragment;
import com.dalvevan.mobile.norririx.usage.history.StrategicPrepaidItemisedUsageHistoryFragment;
import com.dalvevan.mobile.norririx.usage.history.StrategicPrepaidUsageHistoryAggregationFragment;
import com.google.gson.Gson;
import com.symetia.android.myt.domain.login.LoginManager;
import com.symetia.android.myt.services.api.BillingApi;
import com.symetia.android.myt.services.api.CustomerApi;
import com.symetia.android.myt.services.api.CustomerSupportApi;
import com.symetia.android.myt.services.api.GCMLocalityApi;
import com.symetia.android.myt.services.api.MsisdnApi;
import com.symetia.android.myt.services.api.MsisdnAuthApi;
import com.symetia.android.myt.services.api.NotifyApi;
import com.symetia.android.myt.services.api.OAuthApi;
import com.symetia.android.myt.services.api.OffersApi;
import com.symetia.android.myt.services.api.OrdersApi;
import com.symetia.android.myt.services.api.SSOApi;
import com.symetia.android.myt.services.api.UsageApi;
import com.symetia.android.myt.services.model.SimpleLiveDataEventBus;
import com.symetia.android.myt.services.repository.BaseDatabase;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerDialogFragment;
import dagger.android.support.DaggerDialogFragment_MembersInjector;
import dagger.android.support.DaggerFragment;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Provider;

/**
 * The application component, written by hand in place of the one Dagger generated. It creates the
 * factories that encode the object graph (singletons wrapped in DoubleCheck), the view model map
 * behind ViewModelFactory, the worker factory, and the dagger.android injectors of every activity,
 * fragment, service and receiver. Every injector sets a screen's members through injectMembers.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class AppComponentImpl {
  /** The component as its nested injector factories and the *FactoryProvider classes read it. */
  final AppComponentImpl appComponent = this;
  // Refers to this, the same object as appComponent, so code that reaches the component by either
  // name sees one graph.
  final AppComponentImpl appComponentImpl = this;

  // Field initializers run before the constructor body, so viewModelDefaults, apiModule and
  // dataModule already exist when the first providers are built from them.
  private final ViewModelDefaults viewModelDefaults = new ViewModelDefaults();
  // The one instance passed to every Retrofit API factory in the constructor.
  private final ApiModule apiModule = new ApiModule();
  // The one instance passed to the Gson factory and to the four DAO factories.
  private final DataModule dataModule = new DataModule();

  // Application, storage and session
  private final Provider<Application> applicationProvider;
  // Made once from applicationProvider. The providers that need a Context take this one rather
  // than the Application itself.
  private final Provider<Context> contextProvider;
  // A single SharedPreferences for the graph. injectMembers gives this same instance to base
  // activities, base fragments, modals, sign-in fragments and the messaging service, and many
  // factories take it as well, so a value written through one is read back by the others.
  private final Provider<SharedPreferences> sharedPreferencesProvider;
  // Not wrapped in singleton, so each get goes back to ApiBaseUrlProvider, and any caching is up
  // to that class.
  private final Provider<String> apiBaseUrlProvider;
  private final Provider<KeyStoreManager> keyStoreManagerProvider;
  // Built after keyStoreManagerProvider, because DatabaseProvider takes it. The four DAO factories
  // and the EnvironmentSettingsViewModel factory are all built on this one singleton.
  private final Provider<BaseDatabase> databaseProvider;
  private final Provider<Gson> gsonProvider;
  // This DAO and the three after it come from factories that are not wrapped in singleton; all
  // four are built on databaseProvider.
  private final Provider<UserAccountDao> userAccountDaoProvider;
  /** The service cache DAO; MsisdnCacheCleanupWorker clears it through this field. */
  public final Provider<ServiceCacheDao> repositoryProvider;
  private final Provider<CmsContentsDao> cmsContentsDaoProvider;
  private final Provider<CmsFeatureToggleDao> cmsFeatureToggleDaoProvider;
  // A singleton wrapped around the shared holder instance of AuthTokenStoreFactory. Every factory
  // and screen that takes this provider shares that holder's first result.
  private final Provider<UserAccountManager> userAccountManagerProvider;
  // A singleton bus. BaseFragment and MainActivity receive this same instance through
  // setEventViewModel, and the API client factories take it too.
  private final Provider<SimpleLiveDataEventBus> eventBusProvider;
  // Reads the context and preferences singletons on its first get. DeveloperSettingsActivity
  // receives this instance and lists its environments in a dialog.
  private final Provider<EnvironmentManager> environmentManagerProvider;
  private final Provider<UserAgentProvider> userAgentProvider;
  // Holds no object of its own. The constructor assigns it userAgentProvider, so an AuthConfig
  // request returns the UserAgentProvider singleton.
  private final Provider<AuthConfig> authConfigProvider;
  // A singleton given to base activities, base fragments, modals, the service message dialog, the
  // login view model and the deep link handler, so all of them share one tracker.
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;
  // A per-user cache singleton. Each factory here that takes apiBaseUrlProvider also takes this
  // cache.
  private final Provider<UserScopedCache> userScopedCacheProvider;
  private final Provider<CmsRepository> cmsRepositoryProvider;
  // Built on cmsRepositoryProvider. Each API client factory, the CMS use cases, the CMS database
  // worker, OverrideFeatureTogglesActivity and the login view model take this second repository.
  private final Provider<CmsRepository2> cmsRepository2Provider;
  private final Provider<LoginManager> loginManagerProvider;

  // Accounts
  private final Provider<AuthenticatedRepository> authenticatedRepositoryProvider;
  // OAuthApiFactory is built on authenticatedRepositoryProvider, which no other factory in this
  // class takes.
  private final Provider<OAuthApi> oAuthApiProvider;
  private final Provider<OAuthRepository> oAuthRepositoryProvider;
  private final Provider<AccountDaos> accountDaosProvider;
  private final Provider<UserRepository> userRepositoryProvider;
  // These six account use cases come from factories over userRepositoryProvider, and none of them
  // is wrapped in singleton.
  private final Provider<UserAccountUseCase> userAccountUseCaseProvider;
  private final Provider<UpdateAccountUseCase> updateAccountUseCaseProvider;
  private final Provider<LogoutUserUseCase> logoutUserUseCaseProvider;
  private final Provider<SelectAccountUseCase> selectAccountUseCaseProvider;
  private final Provider<AccountListUseCase> accountListUseCaseProvider;
  private final Provider<SortedAccountsUseCase> sortedAccountsUseCaseProvider;

  // API clients and Retrofit APIs
  private final Provider<BaseApiClient> baseApiClientProvider;
  // The client SsoApiFactory builds on; it also takes the account use cases, so it is created
  // after them.
  private final Provider<TokenRefreshRepository> tokenRefreshRepositoryProvider;
  // The client behind GcmLocalityApi alone.
  private final Provider<GcmApiClient> gcmApiClientProvider;
  // The client behind MsisdnAuthApi alone.
  private final Provider<MsisdnTokenApiClient> msisdnTokenApiClientProvider;
  private final Provider<BillingApi> billingApiProvider;
  private final Provider<CustomerApi> customerApiProvider;
  private final Provider<CustomerSupportApi> customerSupportApiProvider;
  private final Provider<NotifyApi> notifyApiProvider;
  private final Provider<OffersApi> offersApiProvider;
  private final Provider<OrdersApi> ordersApiProvider;
  private final Provider<UsageApi> usageApiProvider;
  private final Provider<GCMLocalityApi> gcmLocalityApiProvider;
  private final Provider<MsisdnAuthApi> msisdnAuthApiProvider;
  private final Provider<SSOApi> ssoApiProvider;
  private final Provider<MsisdnAuthDataSource> msisdnAuthDataSourceProvider;
  private final Provider<MsisdnAuthRepository> msisdnAuthRepositoryProvider;
  private final Provider<MsisdnTokenUseCase> msisdnTokenUseCaseProvider;
  // Takes msisdnTokenUseCaseProvider, so the constructor creates it after the whole MSISDN auth
  // chain.
  private final Provider<NetIdApiClient> netIdApiClientProvider;
  private final Provider<MsisdnApi> msisdnApiProvider;

  // Repositories
  private final Provider<MsisdnApiDataSource> msisdnApiDataSourceProvider;
  private final Provider<MsisdnRepository> msisdnRepositoryProvider;
  // Bundles five APIs and the context for the factory of CustomerRepository.
  private final Provider<ApiContainer> apiContainerProvider;
  private final Provider<CustomerRepository> customerRepositoryProvider;
  private final Provider<BillingNetworkRepo> billingNetworkRepoProvider;
  private final Provider<BillingRepository> billingRepositoryProvider;
  private final Provider<NotifyNetworkDataSource> notifyNetworkDataSourceProvider;
  private final Provider<NotifyRepository> notifyRepositoryProvider;
  private final Provider<SupportNetworkRepo> supportNetworkRepoProvider;
  private final Provider<SupportRepository> supportRepositoryProvider;
  private final Provider<UsageNetworkRepo> usageNetworkRepoProvider;
  private final Provider<UsageRepository> usageRepositoryProvider;

  // Use cases
  private final Provider<CustomerHoldingsRefreshUseCase> customerHoldingsRefreshUseCaseProvider;
  private final Provider<CustomerHoldingsUseCase> customerHoldingsUseCaseProvider;
  private final Provider<CustomerProfileUseCase> customerProfileUseCaseProvider;
  private final Provider<CustomerUpdateHandler> customerUpdateHandlerProvider;
  private final Provider<DeactivateCaldaDorUseCase> deactivateCaldaDorUseCaseProvider;
  private final Provider<IRNotificationPreferenceUseCase> irNotificationPreferenceUseCaseProvider;
  private final Provider<UserAccountSyncHandler> userAccountSyncHandlerProvider;
  private final Provider<MapUpdateHandler> mapUpdateHandlerProvider;
  private final Provider<OffersV2UseCase> offersV2UseCaseProvider;
  private final Provider<PrepaidOrdersDataSource> prepaidOrdersDataSourceProvider;
  private final Provider<PrepaidRechargeDataSource> prepaidRechargeDataSourceProvider;
  private final Provider<RefreshHandler> refreshHandlerProvider;
  private final Provider<ServiceSettingsRequestUseCase> serviceSettingsRequestUseCaseProvider;
  private final Provider<ServiceSettingsUpdateUseCase> serviceSettingsUpdateUseCaseProvider;
  private final Provider<SetupCaldaDorUseCase> setupCaldaDorUseCaseProvider;
  private final Provider<CustomerFlagUseCase> customerFlagUseCaseProvider;
  private final Provider<StrategicItemisedUsageUseCase> strategicItemisedUsageUseCaseProvider;
  private final Provider<UpdateNotificationPreferenceUseCase> updateNotificationPreferenceUseCaseProvider;
  private final Provider<UsageHistoryUseCase> usageHistoryUseCaseProvider;
  private final Provider<UsageRepositoryHolder> usageRepositoryHolderProvider;
  private final Provider<RequestWebTokenUseCase> requestWebTokenUseCaseProvider;
  private final Provider<EncryptParamsUseCase> encryptParamsUseCaseProvider;
  private final Provider<NotificationDeliveryStatusUseCase> notificationDeliveryStatusUseCaseProvider;
  private final Provider<SubmitFeedbackUseCase> submitFeedbackUseCaseProvider;
  private final Provider<MsisdnUserNamesUseCase> msisdnUserNamesUseCaseProvider;
  private final Provider<MsisdnCustomerHoldingsUseCase> msisdnCustomerHoldingsUseCaseProvider;
  private final Provider<ZalviLiaUseCase> zalviLiaUseCaseProvider;
  private final Provider<DigitalReceiptInteractor> digitalReceiptInteractorProvider;
  private final Provider<DeletePaymentMethodInteractor> deletePaymentMethodInteractorProvider;
  private final Provider<UpdatePaymentMethodUseCase> updatePaymentMethodUseCaseProvider;
  private final Provider<DeletePaymentMethodUseCase> deletePaymentMethodUseCaseProvider;
  // Raw types. These four are only passed on to the CMS view model, presenter and view model
  // factories and are never read with get in this class.
  private final Provider cmsAllUseCaseProvider;
  private final Provider cmsInteractorProvider;
  private final Provider cmsKeysUseCaseProvider;
  private final Provider cmsPrefixesUseCaseProvider;

  // Screen collaborators
  private final Provider<AbTestPercentageProvider> abTestPercentageProvider;
  // A singleton evaluator over abTestPercentageProvider. The CmsViewModel factory and
  // DevAbTestValidatorActivity both use this instance.
  private final Provider<AbTestExpressionEvaluator> abTestExpressionEvaluatorProvider;
  // A singleton, so the instance appLockHelper() returns is the same one AppLockActivity and
  // AppSettingFragment receive.
  private final Provider<AppLockHelper> appLockHelperProvider;
  // A singleton shared by MainActivity and ServiceMessageDialog through injectMembers.
  private final Provider<ServiceMessageManager> serviceMessageManagerProvider;
  // Not a singleton: each SignInDetailsFragment injection builds a new holder from the context and
  // the AuthConfig.
  private final Provider<ServiceContextHolder> serviceContextHolderProvider;
  // Not a singleton: each get builds a new WebSsoDependencies and runs its four setters.
  private final Provider<WebSsoDependencies> webSsoDependenciesProvider;
  // Not a singleton: each get builds a new AccountDependencies, and with it a new
  // WebSsoDependencies.
  private final Provider<AccountDependencies> accountDependenciesProvider;
  // Used both in the view model map and by the deep link handler factory. Because it is not
  // wrapped in singleton, those two uses need not share a CmsViewModel.
  private final Provider<CmsViewModel> cmsViewModelProvider;
  private final Provider<DeepLinkHandler> deepLinkHandlerProvider;

  // View models, workers and injectors
  private final Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelMap;
  // Not wrapped in singleton. It is read once per viewModelFactory() call and once per injected
  // screen that takes a factory.
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
  // Maps each of the two worker classes to its creator; the constructor builds the map inline.
  private final Map<Class<? extends ListenableWorker>, Provider<WorkerCreator>> workerMap;
  // Maps each class to its injector factory provider. dagger.android looks up an instance's exact
  // class here, so a subclass of a mapped screen needs an entry of its own.
  private final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorMap;
  // A singleton, so every androidInjector() call and every injectMembers run uses one
  // DispatchingAndroidInjector.
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  // Each blank final field is read by simple name only after it is assigned, and the compiler
  // enforces that for the lines here. The map builders are methods and get no such check, so they
  // must stay below every provider they read; moved higher, they would capture null.
  public AppComponentImpl(Application application) {
    // checkNotNull throws a NullPointerException for a null Application before any provider is
    // built. InstanceFactory then hands out that same Application on every get.
    applicationProvider = InstanceFactory.create(Preconditions.checkNotNull(application));
    // The context is derived once from the Application and kept, so every later get returns the
    // same Context.
    contextProvider = singleton(new ApplicationContextProvider(viewModelDefaults, (Provider) applicationProvider));
    sharedPreferencesProvider = singleton(new SharedPreferencesProvider(viewModelDefaults, contextProvider));
    // Built from viewModelDefaults alone and left unwrapped, unlike most of its neighbours.
    apiBaseUrlProvider = new ApiBaseUrlProvider(viewModelDefaults);
    // The lambda body runs at the first get, not now, so the KeyStoreManager is built only when
    // the database or the login view model first asks for it.
    keyStoreManagerProvider = singleton(() -> new KeyStoreManager(contextProvider.get()));
    // DatabaseProvider takes the key store manager, so the key store manager is built before the
    // database.
    databaseProvider = singleton(new DatabaseProvider(viewModelDefaults, contextProvider, keyStoreManagerProvider));
    // One Gson, kept for the life of the graph and shared by the caches, the CMS repositories and
    // the API client factories.
    gsonProvider = singleton(new GsonFactory(dataModule));
    // The four DAO factories are not wrapped in singleton; all four are built on the one database
    // singleton.
    userAccountDaoProvider = new SessionDaoFactory(dataModule, databaseProvider);
    // Besides the account DAOs and the CMS repository, this public field is read from outside the
    // class.
    repositoryProvider = new ReminderDaoFactory(dataModule, databaseProvider);
    cmsContentsDaoProvider = new ReadDaoFactory(dataModule, databaseProvider);
    cmsFeatureToggleDaoProvider = new WriteDaoFactory(dataModule, databaseProvider);
    // Wraps the holder's shared instance, so whatever that provider returns on its first get is
    // kept from then on.
    userAccountManagerProvider = singleton(AuthTokenStoreFactory.SingletonHolder.instance);
    // The constructor reference serves as the provider; the bus is created on the first get and
    // kept after that.
    eventBusProvider = singleton(SimpleLiveDataEventBus::new);
    // Reads the context and the preferences at its first get, so building this provider here
    // touches neither of them.
    environmentManagerProvider = singleton(
        () -> new EnvironmentManager(contextProvider.get(), sharedPreferencesProvider.get()));
    // Built on the environment manager, so its first get also builds the EnvironmentManager when
    // that has not been built yet.
    userAgentProvider = singleton(() -> new UserAgentProvider(environmentManagerProvider.get()));
    // The raw cast makes the UserAgentProvider singleton serve wherever an AuthConfig is taken.
    // TestSsoFragment's setAuthConfig therefore receives the same object that BaseFragment gets
    // through setPropertyUtil.
    authConfigProvider = (Provider) userAgentProvider;
    // Built from the context, the user account manager and the preferences, all read at the first
    // get.
    analyticsTrackerProvider = singleton(() -> new AnalyticsTracker(
        contextProvider.get(), userAccountManagerProvider.get(), sharedPreferencesProvider.get()));
    // Built from Gson, the database and the user account manager. Each repository factory that
    // takes a base URL also takes this cache.
    userScopedCacheProvider = singleton(
        new ServiceCacheFactory(gsonProvider, databaseProvider, userAccountManagerProvider));
    // Takes the feature-toggle DAO, the contents DAO, the service cache DAO and Gson, in that
    // order.
    cmsRepositoryProvider = singleton(new CmsDaoProvider(
        cmsFeatureToggleDaoProvider, cmsContentsDaoProvider, repositoryProvider, gsonProvider));
    // Layers the first CMS repository with the base URL, the user cache, the preferences and Gson.
    cmsRepository2Provider = singleton(new CmsPreferencesProvider(
        cmsRepositoryProvider, apiBaseUrlProvider, userScopedCacheProvider, sharedPreferencesProvider, gsonProvider));
    // Built on the context and the AuthConfig, which is the user agent singleton.
    loginManagerProvider = singleton(new LoginManagerProvider(contextProvider, authConfigProvider));

    // Takes the CMS repository and the event bus, among others; only OAuthApiFactory reads it.
    authenticatedRepositoryProvider = singleton(new SettingsStoreFactory(contextProvider,
        authConfigProvider, userAccountManagerProvider, gsonProvider, eventBusProvider, cmsRepository2Provider,
        sharedPreferencesProvider));
    // The OAuth API and the repository below it are both singletons, so the OAuth API is built
    // once and the repository reuses it.
    oAuthApiProvider = singleton(new OAuthApiFactory(apiModule, authenticatedRepositoryProvider));
    oAuthRepositoryProvider = singleton(
        new OAuthRepositoryFactory(oAuthApiProvider, authConfigProvider, contextProvider));
    // The package-qualified name tells this SessionFactory apart from the one in
    // app.inject.factories.session. This one takes the user account DAO and the service cache DAO.
    accountDaosProvider = singleton(
        new app.account.store.SessionFactory(userAccountDaoProvider, repositoryProvider));
    // Built on seven providers, including the OAuth repository and the login manager, so it is
    // created after both of them.
    userRepositoryProvider = singleton(new LoginControllerFactory(accountDaosProvider,
        oAuthRepositoryProvider, userAccountManagerProvider, loginManagerProvider, eventBusProvider,
        apiBaseUrlProvider, userScopedCacheProvider));
    // Each of these factories is built on userRepositoryProvider. Because none is wrapped in
    // singleton, a get may return a new use case every time.
    userAccountUseCaseProvider = new app.inject.factories.core.RepositoryFactory(userRepositoryProvider);
    updateAccountUseCaseProvider = new OfferDetailFactory(userRepositoryProvider);
    logoutUserUseCaseProvider = new app.inject.factories.core.ServiceFactory(userRepositoryProvider);
    selectAccountUseCaseProvider = new OfferBannerFactory(userRepositoryProvider);
    accountListUseCaseProvider = new OfferFactory(userRepositoryProvider);
    sortedAccountsUseCaseProvider = new OfferListFactory(userRepositoryProvider);

    // Takes userAccountUseCaseProvider and updateAccountUseCaseProvider, so it must come after the
    // account use cases.
    baseApiClientProvider = singleton(new app.cache.RepositoryFactory(contextProvider,
        authConfigProvider, userAccountManagerProvider, userAccountUseCaseProvider, updateAccountUseCaseProvider,
        gsonProvider, eventBusProvider, cmsRepository2Provider, sharedPreferencesProvider));
    // Takes the same inputs as the base client, in a different order, and feeds SsoApiFactory.
    tokenRefreshRepositoryProvider = singleton(new ConfigStoreFactory(contextProvider,
        authConfigProvider, userAccountManagerProvider, gsonProvider, eventBusProvider, userAccountUseCaseProvider,
        updateAccountUseCaseProvider, cmsRepository2Provider, sharedPreferencesProvider));
    // Takes no account use cases, unlike the base and token refresh clients.
    gcmApiClientProvider = singleton(new CacheManagerFactory(contextProvider, authConfigProvider,
        userAccountManagerProvider, gsonProvider, eventBusProvider, cmsRepository2Provider,
        sharedPreferencesProvider));
    msisdnTokenApiClientProvider = singleton(new PreferencesCacheFactory(contextProvider,
        authConfigProvider, userAccountManagerProvider, gsonProvider, eventBusProvider, cmsRepository2Provider,
        sharedPreferencesProvider, sharedPreferencesProvider));
    // Seven APIs, from billing through usage, are built on baseApiClientProvider. The GCM
    // locality, MSISDN auth, SSO and MSISDN APIs each sit on their own client.
    billingApiProvider = singleton(new BillingApiFactory(apiModule, baseApiClientProvider));
    customerApiProvider = singleton(new CustomerApiFactory(apiModule, baseApiClientProvider));
    customerSupportApiProvider = singleton(new CustomerSupportApiFactory(apiModule, baseApiClientProvider));
    notifyApiProvider = singleton(new NotifyApiFactory(apiModule, baseApiClientProvider));
    offersApiProvider = singleton(new OffersApiFactory(apiModule, baseApiClientProvider));
    ordersApiProvider = singleton(new OrdersApiProvider(apiModule, baseApiClientProvider));
    usageApiProvider = singleton(new UsageApiProvider(apiModule, baseApiClientProvider));
    gcmLocalityApiProvider = singleton(new GcmLocalityApiFactory(apiModule, gcmApiClientProvider));
    msisdnAuthApiProvider = singleton(new MsisdnAuthApiFactory(apiModule, msisdnTokenApiClientProvider));
    ssoApiProvider = singleton(new SsoApiFactory(apiModule, tokenRefreshRepositoryProvider));
    // The MSISDN chain runs from MsisdnAuthApi to this data source, then to its repository, the
    // token use case, the NetId client and finally MsisdnApi. Each step takes the previous
    // provider, so the constructor keeps these lines in that order.
    msisdnAuthDataSourceProvider = singleton(
        new MsisdnAuthRepositoryFactory(msisdnAuthApiProvider, contextProvider));
    msisdnAuthRepositoryProvider = singleton(
        new MsisdnAuthTaskFactory(msisdnAuthDataSourceProvider, apiBaseUrlProvider, userScopedCacheProvider));
    // Not a singleton. It is read when the NetId client is first built, and again by the
    // RefreshTokenSearch factory.
    msisdnTokenUseCaseProvider = new CartSummaryFactory(
        userAccountManagerProvider, msisdnAuthRepositoryProvider, userScopedCacheProvider);
    netIdApiClientProvider = singleton(new DataManagerFactory(contextProvider, authConfigProvider,
        userAccountManagerProvider, gsonProvider, eventBusProvider, msisdnTokenUseCaseProvider,
        cmsRepository2Provider, sharedPreferencesProvider, sharedPreferencesProvider));
    // MsisdnApi sits at the end of the MSISDN chain. ApiContainer and the support and usage
    // network repositories take it, so it must exist before them.
    msisdnApiProvider = singleton(new MsisdnApiFactory(apiModule, netIdApiClientProvider));

    // The MSISDN data source and repository feed the customer profile, user name and holdings use
    // cases.
    msisdnApiDataSourceProvider = singleton(new MsisdnRepositoryFactory(msisdnApiProvider, contextProvider));
    msisdnRepositoryProvider = singleton(
        new MsisdnSessionTaskFactory(msisdnApiDataSourceProvider, apiBaseUrlProvider, userScopedCacheProvider));
    // Takes five APIs, so it comes after all five of them.
    apiContainerProvider = singleton(new ApiServiceFactory(customerApiProvider, ordersApiProvider,
        offersApiProvider, ssoApiProvider, msisdnApiProvider, contextProvider));
    // The customer repository on which most use case factories below are built.
    customerRepositoryProvider = singleton(new app.cms.api.QueryFactory(apiContainerProvider,
        userAccountManagerProvider, apiBaseUrlProvider, userScopedCacheProvider));
    // The billing repository reaches the network only through this network part; its wrapper adds
    // the base URL and the user cache.
    billingNetworkRepoProvider = singleton(new BillingRequestProvider(billingApiProvider, contextProvider));
    billingRepositoryProvider = singleton(
        new BillingSessionProvider(billingNetworkRepoProvider, apiBaseUrlProvider, userScopedCacheProvider));
    notifyNetworkDataSourceProvider = singleton(new NotifyProvider(notifyApiProvider, contextProvider));
    // The notify cache provider takes only its network source, with no base URL or user cache.
    notifyRepositoryProvider = singleton(new NotifyCacheProvider(notifyNetworkDataSourceProvider));
    // The support network part takes three APIs: customer support, GCM locality and MSISDN.
    supportNetworkRepoProvider = singleton(new SupportRequestProvider(customerSupportApiProvider,
        gcmLocalityApiProvider, msisdnApiProvider, contextProvider));
    supportRepositoryProvider = singleton(new SupportSessionProvider(supportNetworkRepoProvider,
        userAccountManagerProvider, apiBaseUrlProvider, userScopedCacheProvider));
    // The usage network part combines the usage API and the MSISDN API.
    usageNetworkRepoProvider = singleton(
        new UsageRequestProvider(usageApiProvider, msisdnApiProvider, contextProvider));
    usageRepositoryProvider = singleton(
        new UsageSessionProvider(usageNetworkRepoProvider, apiBaseUrlProvider, userScopedCacheProvider));

    // None of the use case factories from here on is wrapped in singleton, so what each get
    // returns depends on that factory.
    customerHoldingsRefreshUseCaseProvider = new CustomerHoldingsRefreshUseCaseFactory(customerRepositoryProvider);
    customerHoldingsUseCaseProvider = new CustomerHoldingsUseCaseFactory(customerRepositoryProvider);
    // Reads the MSISDN repository rather than the customer repository.
    customerProfileUseCaseProvider = new CustomerProfileUseCaseFactory(msisdnRepositoryProvider);
    customerUpdateHandlerProvider = new CustomerUpdateHandlerFactory(customerRepositoryProvider);
    deactivateCaldaDorUseCaseProvider = new DeactivateCaldaDorUseCaseFactory(customerRepositoryProvider);
    irNotificationPreferenceUseCaseProvider = new IRNotificationPreferenceUseCaseFactory(customerRepositoryProvider);
    // Takes four providers, among them the user repository and the event bus; the LoginViewModel
    // factory also takes it.
    userAccountSyncHandlerProvider = new LiveDataStoreFactory(userAccountManagerProvider, userRepositoryProvider,
        customerRepositoryProvider, eventBusProvider);
    mapUpdateHandlerProvider = new MapUpdateHandlerFactory(customerRepositoryProvider);
    offersV2UseCaseProvider = new OffersV2UseCaseFactory(customerRepositoryProvider);
    prepaidOrdersDataSourceProvider = new PrepaidOrdersDataSourceFactory(customerRepositoryProvider);
    prepaidRechargeDataSourceProvider = new PrepaidRechargeDataSourceFactory(customerRepositoryProvider);
    refreshHandlerProvider = new RefreshHandlerFactory(customerRepositoryProvider);
    serviceSettingsRequestUseCaseProvider = new ServiceSettingsRequestUseCaseFactory(customerRepositoryProvider);
    serviceSettingsUpdateUseCaseProvider = new ServiceSettingsUpdateUseCaseFactory(customerRepositoryProvider);
    setupCaldaDorUseCaseProvider = new SetupCaldaDorUseCaseFactory(customerRepositoryProvider);
    // Several factory class names here do not match their products. The field each factory is
    // assigned to, or the map key it is put under, gives the real type.
    customerFlagUseCaseProvider = new OrderFactory(customerRepositoryProvider);
    strategicItemisedUsageUseCaseProvider = new PaymentFactory(usageRepositoryProvider);
    updateNotificationPreferenceUseCaseProvider = new PaymentHistoryFactory(customerRepositoryProvider);
    usageHistoryUseCaseProvider = new PaymentMethodFactory(usageRepositoryProvider);
    usageRepositoryHolderProvider = new PaymentReceiptFactory(usageRepositoryProvider);
    requestWebTokenUseCaseProvider = new ProfileEditorFactory(customerRepositoryProvider);
    encryptParamsUseCaseProvider = new ProfileFactory(customerRepositoryProvider);
    // The package-qualified name keeps this SessionFactory apart from the one in
    // app.account.store.
    notificationDeliveryStatusUseCaseProvider =
        new app.inject.factories.session.SessionFactory(notifyRepositoryProvider);
    submitFeedbackUseCaseProvider = new SettingsFactory(supportRepositoryProvider);
    msisdnUserNamesUseCaseProvider = new CartItemFactory(userAccountManagerProvider, msisdnRepositoryProvider);
    // Combines the MSISDN repository, the usage repository and the preferences.
    msisdnCustomerHoldingsUseCaseProvider = new PreferenceStoreFactory(
        userAccountManagerProvider, msisdnRepositoryProvider, usageRepositoryProvider, sharedPreferencesProvider);
    // The only use case built on the support repository, apart from submitFeedback.
    zalviLiaUseCaseProvider = new SupportInnerProvider(supportRepositoryProvider);
    // The four billing use cases and interactors are each built on the one billing repository
    // singleton.
    digitalReceiptInteractorProvider = new DigitalReceiptInteractorFactory(billingRepositoryProvider);
    deletePaymentMethodInteractorProvider = new DeletePaymentMethodInteractorFactory(billingRepositoryProvider);
    updatePaymentMethodUseCaseProvider = new UpdatePaymentMethodUseCaseFactory(billingRepositoryProvider);
    deletePaymentMethodUseCaseProvider = new DeletePaymentMethodUseCaseFactory(billingRepositoryProvider);
    // These four CMS factories take the second CMS repository.
    cmsAllUseCaseProvider = new CmsAllUseCaseFactory(cmsRepository2Provider);
    cmsInteractorProvider = new CmsInteractorFactory(cmsRepository2Provider);
    cmsKeysUseCaseProvider = new CmsKeysUseCaseFactory(cmsRepository2Provider);
    cmsPrefixesUseCaseProvider = new CmsPrefixesUseCaseFactory(cmsRepository2Provider);

    // A singleton built on the context and the preferences; the evaluator on the next line takes
    // it.
    abTestPercentageProvider = singleton(
        new PreferencesStoreFactory(contextProvider, sharedPreferencesProvider));
    abTestExpressionEvaluatorProvider = singleton(new PreferencesFactory(abTestPercentageProvider));
    // Built from the context on first get; it is the instance behind appLockHelper().
    appLockHelperProvider = singleton(new ContextHelperFactory(contextProvider));
    // The constructor reference serves as the provider, so the manager is built on first get and
    // then kept.
    serviceMessageManagerProvider = singleton(ServiceMessageManager::new);
    // A lambda, not a singleton: every get builds a new holder from the context and the
    // AuthConfig.
    serviceContextHolderProvider = () -> new ServiceContextHolder(contextProvider.get(), authConfigProvider.get());
    // Each get builds one WebSsoDependencies and sets all four members before returning it, so
    // callers never see a half-filled object.
    webSsoDependenciesProvider = () -> {
      WebSsoDependencies dependencies = new WebSsoDependencies(sharedPreferencesProvider.get());
      dependencies.setPropertyUtil(userAgentProvider.get());
      dependencies.setSsoUseCase(requestWebTokenUseCaseProvider.get());
      dependencies.setForceRefreshUseCase(notificationDeliveryStatusUseCaseProvider.get());
      dependencies.setUserAccountManager(userAccountManagerProvider.get());
      return dependencies;
    };
    // Reads webSsoDependenciesProvider inside the lambda, so each AccountDependencies gets its own
    // WebSsoDependencies.
    accountDependenciesProvider = () -> new AccountDependencies(userAccountManagerProvider.get(),
        webSsoDependenciesProvider.get(), customerFlagUseCaseProvider.get());
    // Takes three raw CMS use case providers, the evaluator and the second CMS repository.
    cmsViewModelProvider = new app.cache.cms.SessionFactory(cmsKeysUseCaseProvider, cmsPrefixesUseCaseProvider,
        cmsAllUseCaseProvider, abTestExpressionEvaluatorProvider, cmsRepository2Provider);
    // Not a singleton, so each MainActivity injection asks this factory for a handler.
    deepLinkHandlerProvider = new app.deeplink.RepositoryFactory(userAccountManagerProvider, cmsViewModelProvider,
        sharedPreferencesProvider, analyticsTrackerProvider, userAgentProvider);

    // Must follow every provider buildViewModelMap reads, because that method runs without the
    // compiler's assignment checks.
    viewModelMap = buildViewModelMap();
    // The ready map is wrapped as a constant provider, so ViewModelFactoryProvider sees the same
    // unmodifiable map on every get.
    viewModelFactoryProvider = new ViewModelFactoryProvider(InstanceFactory.create(viewModelMap));

    // A LinkedHashMap keeps the order in which the entries are put; a second put for the same
    // worker class would replace the first.
    Map<Class<? extends ListenableWorker>, Provider<WorkerCreator>> workers = new LinkedHashMap<>();
    // The raw cast lets CmsDatabaseWorkerFactoryProvider stand as a WorkerCreator provider.
    workers.put(CmsDatabaseWorker.class,
        (Provider) new CmsDatabaseWorkerFactoryProvider(sharedPreferencesProvider, cmsRepository2Provider));
    workers.put(MsisdnCacheCleanupWorker.class,
        new MsisdnCleanupWorkerProvider(userAccountManagerProvider, sharedPreferencesProvider));
    // Read-only from here on; workerFactory() hands this same map to each factory it builds.
    workerMap = Collections.unmodifiableMap(workers);

    // buildInjectorMap only passes this to each provider, so it reads no field. It still comes
    // before the next line, which captures injectorMap.
    injectorMap = buildInjectorMap();
    // The second map, which dagger.android keys by class name, is empty, so lookups go only by
    // Class. The lambda reads injectorMap at the first get, when the field is already set.
    androidInjectorProvider = singleton(
        () -> DispatchingAndroidInjector_Factory.newInstance(injectorMap, Collections.emptyMap()));
  }

  /** A provider that creates its value once, on first get(). */
  private static <T> Provider<T> singleton(Provider<T> provider) {
    // DoubleCheck locks around the first get, so two threads asking at once still end up with one
    // instance.
    return DoubleCheck.provider(provider);
  }

  /** The injector the application hands out as HasAndroidInjector.androidInjector(). */
  public DispatchingAndroidInjector<Object> androidInjector() {
    // The first call builds the DispatchingAndroidInjector; later calls return the same one.
    return androidInjectorProvider.get();
  }

  /** The worker factory for WorkManager's configuration: both workers take injected arguments. */
  public DelegatingWorkerFactory workerFactory() {
    // Returns a new factory on every call, each over the same unmodifiable worker map.
    return new DelegatingWorkerFactory(workerMap);
  }

  public ViewModelProvider.Factory viewModelFactory() {
    // Goes through a provider that is not wrapped in singleton; see viewModelFactoryProvider.
    return viewModelFactoryProvider.get();
  }

  /** The app lock, which the application registers for its activities. */
  public AppLockHelper appLockHelper() {
    // The first call builds the helper from the context; later calls, and the AppLockActivity and
    // AppSettingFragment injections, get the same one.
    return appLockHelperProvider.get();
  }

  /**
   * Every view model a screen asks ViewModelFactory for and that has a class in the tree: built by
   * its factory, or with its constructor where no factory was kept.
   */
  private Map<Class<? extends ViewModel>, Provider<ViewModel>> buildViewModelMap() {
    // The values are raw Providers so that holder instances, factories and lambdas can share one
    // map; the cast on return restores the declared type.
    Map<Class<? extends ViewModel>, Provider> map = new LinkedHashMap<>();
    // A shared holder instance that takes nothing from the graph.
    map.put(AccountViewModel.class, ModuleFactory.InstanceHolder.INSTANCE);
    map.put(ManageAccountViewModel.class, ProviderHelperFactory.InstanceHolder.INSTANCE);
    // The loader's factory takes the customer update handler provider.
    map.put(CustomerProfileLoader.class, new app.account.ui.ServiceFactory(customerUpdateHandlerProvider));
    map.put(EventSelectionViewModel.class, EventSelectionViewModelFactory.InstanceHolder.INSTANCE);
    map.put(EventsViewModel.class, EventsViewModelFactory.InstanceHolder.INSTANCE);
    // Takes the web token use case and the encrypt-params use case.
    map.put(SsoViewModel.class, new PairProviderFactory(requestWebTokenUseCaseProvider, encryptParamsUseCaseProvider));
    // The same provider the deep link handler takes.
    map.put(CmsViewModel.class, cmsViewModelProvider);
    map.put(CmsDataPresenter.class, new SessionHolderFactory(cmsInteractorProvider));
    // The CaldaDor offers, payment agreement, setup and deactivate entries each take a single use
    // case provider.
    map.put(CaldaDorOffersViewModel.class, new SyncFactory(customerHoldingsUseCaseProvider));
    map.put(PaymentAgreementQuery.class, new SyncStateFactory(customerHoldingsRefreshUseCaseProvider));
    map.put(SetupCaldaDorQuery.class, new SyncTaskFactory(setupCaldaDorUseCaseProvider));
    map.put(DeactivateCaldaDorViewModel.class, new SyncWorkerFactory(deactivateCaldaDorUseCaseProvider));
    // The package-qualified RepositoryFactory is the one in app.dashboard.cards, not the ones in
    // app.cache, app.deeplink or app.inject.factories.core.
    map.put(UserAccountQuery.class, new app.dashboard.cards.RepositoryFactory(userAccountSyncHandlerProvider));
    map.put(PrepaidOrdersViewModel.class, new StoreFactory(prepaidOrdersDataSourceProvider));
    map.put(RechargeHistoryViewModel.class, new StoreReaderFactory(mapUpdateHandlerProvider));
    map.put(RechargeViewModel.class, new StoreSyncFactory(prepaidRechargeDataSourceProvider));
    map.put(ServiceSettingsViewModel.class, new CacheFactory(serviceSettingsRequestUseCaseProvider));
    map.put(ServiceSettingsUpdateViewModel.class,
        new CacheStoreFactory(serviceSettingsUpdateUseCaseProvider, customerFlagUseCaseProvider));
    // The offers query and the media offers view model sit on the offers use case and the refresh
    // handler.
    map.put(OffersV2Query.class, new DispatchFactory(offersV2UseCaseProvider));
    map.put(MediaOffersViewModel.class, new app.factory.repository.query.QueryFactory(refreshHandlerProvider));
    // The four MSISDN search entries each sit on a use case built on the MSISDN repository.
    map.put(CustomerHoldingsSearch.class, new CacheProvider(msisdnCustomerHoldingsUseCaseProvider));
    map.put(MsisdnInspectSearch.class, new MsisdnInspectSearchProvider(customerProfileUseCaseProvider));
    map.put(RefreshTokenSearch.class, new RefreshTokenSearchProvider(msisdnTokenUseCaseProvider));
    map.put(UserNamesSearch.class, new UserNamesSearchProvider(msisdnUserNamesUseCaseProvider));
    // ClientTokenLoader is built on the delete-payment interactor; go by this key and argument,
    // not by the factory name.
    map.put(ClientTokenLoader.class, new EventsSelectionFactory(deletePaymentMethodInteractorProvider));
    map.put(UpdatePaymentMethodLoader.class, new EventsRepositoryFactory(updatePaymentMethodUseCaseProvider));
    map.put(DeletePaymentLoader.class, new EventsMapperFactory(deletePaymentMethodUseCaseProvider));
    // LoginViewModel through its factory; no factory was kept for the others: their constructors take what the graph holds.
    map.put(LoginViewModel.class, new app.account.login.SessionManagerFactory(loginManagerProvider,
        userAccountManagerProvider, sharedPreferencesProvider, keyStoreManagerProvider, eventBusProvider,
        updateAccountUseCaseProvider, sortedAccountsUseCaseProvider, accountListUseCaseProvider,
        selectAccountUseCaseProvider, logoutUserUseCaseProvider, userAccountSyncHandlerProvider,
        userAccountUseCaseProvider, analyticsTrackerProvider, sharedPreferencesProvider, cmsRepository2Provider));
    // The constructor reference builds a new BillsPagerViewModel, with no arguments, on every get.
    map.put(BillsPagerViewModel.class, BillsPagerViewModel::new);
    // The lambda asks zalviLiaUseCaseProvider at each creation, so a view model never holds a use
    // case fetched before it was built.
    map.put(ActivateSimViewModel.class, () -> new ActivateSimViewModel(zalviLiaUseCaseProvider.get()));
    map.put(CreditCardMethodsLoader.class, () -> new CreditCardMethodsLoader(digitalReceiptInteractorProvider.get()));
    // The PDF use case factory is created here for this entry alone and is not stored in a field.
    map.put(DigitalReceiptLoader.class, new EventsPresenterFactory(new DigitalReceiptPdfUseCaseFactory(billingRepositoryProvider)));
    map.put(TaxInvoiceDownloader.class, new EventsStoreFactory(new TaxInvoicePdfUseCaseFactory(billingRepositoryProvider)));
    map.put(FeedbackViewModel.class, () -> new FeedbackViewModel(submitFeedbackUseCaseProvider.get()));
    map.put(IRNotificationPreferenceViewModel.class,
        () -> new IRNotificationPreferenceViewModel(irNotificationPreferenceUseCaseProvider.get()));
    map.put(IRNotificationUpdateViewModel.class,
        () -> new IRNotificationUpdateViewModel(updateNotificationPreferenceUseCaseProvider.get()));
    // Like BillsPagerViewModel, it takes no graph arguments.
    map.put(ServiceSummaryViewModel.class, ServiceSummaryViewModel::new);
    map.put(StrategicPrepaidUsageViewModel.class,
        () -> new StrategicPrepaidUsageViewModel(usageRepositoryHolderProvider.get()));
    map.put(UsageHistoryViewModel.class, () -> new UsageHistoryViewModel(strategicItemisedUsageUseCaseProvider.get()));
    map.put(StrategicPrepaidUsageHistoryViewModel.class,
        () -> new StrategicPrepaidUsageHistoryViewModel(usageHistoryUseCaseProvider.get()));
    // Built on the database; DeveloperSettingsActivity uses this view model when it clears the
    // app's data.
    map.put(EnvironmentSettingsViewModel.class, new DatabaseDaoFactory(databaseProvider));
    // Read-only from here on; a later put with an existing key would have replaced the earlier
    // value silently.
    return (Map) Collections.unmodifiableMap(map);
  }

  /**
   * The dagger.android bindings: one injector factory per activity, fragment, service and receiver
   * class. The factories named after a screen serve that screen; the generically named ones serve
   * the remaining screens. All of them inject through injectMembers.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> buildInjectorMap() {
    // A LinkedHashMap keeps one value per key; a repeated class would leave only its last
    // provider.
    Map<Class<?>, Provider> map = new LinkedHashMap<>();
    // Activities, service and receiver
    map.put(MainActivity.class, new MainActivityFactoryProvider(this));
    map.put(SplashActivity.class, new SplashActivityFactoryProvider(this));
    map.put(FullScreenActivity.class, new FullScreenActivityFactoryProvider(this));
    map.put(AppLockActivity.class, new AppLockActivityFactoryProvider(this));
    // This activity and DeveloperSettingsActivity use two separate ActivityInjectorFactoryProvider
    // instances.
    map.put(DevAbTestValidatorActivity.class, new ActivityInjectorFactoryProvider(this));
    map.put(OverrideFeatureTogglesActivity.class, new EntryInjectorFactoryProvider(this));
    // Its own branch in injectMembers sets the environment manager.
    map.put(DeveloperSettingsActivity.class, new ActivityInjectorFactoryProvider(this));
    map.put(NorriRixFirebaseMessagingService.class, new NorriRixFirebaseMessagingServiceFactoryProvider(this));
    map.put(ApplicationUpgradeReceiver.class, new ApplicationUpgradeReceiverFactoryProvider(this));
    // Fragments named by their factories
    map.put(AboutNorriRixFragment.class, new AboutNorriRixFragmentFactoryProvider(this));
    map.put(ActivateSimConfirmationFragment.class, new ActivateSimConfirmationFragmentFactoryProvider(this));
    map.put(AddPaymentMethodFragment.class, new AddPaymentMethodFragmentFactoryProvider(this));
    map.put(AppSettingFragment.class, new AppSettingFragmentFactoryProvider(this));
    map.put(CaldaDorOffersBottomSheetFragment.class, new CaldaDorOffersBottomSheetFragmentFactoryProvider(this));
    map.put(CaldaDorOffersFragment.class, new CaldaDorOffersFragmentFactoryProvider(this));
    map.put(CaldaDorSuccessModalFragment.class, new CaldaDorSuccessModalFragmentFactoryProvider(this));
    map.put(CaldaDorValidationsFragment.class, new CaldaDorValidationsFragmentFactoryProvider(this));
    map.put(GuidedOnBoardingWelcomeFragment.class, new GuidedOnBoardingWelcomeFragmentFactoryProvider(this));
    map.put(IRDayPassCountryListFragment.class, new IRDayPassCountryListFragmentFactoryProvider(this));
    map.put(IRNotificationPreferenceFragment.class, new IRNotificationPreferenceFactoryProvider(this));
    map.put(IncludedCountriesAddonsFragment.class, new IncludedCountriesAddonsFragmentFactoryProvider(this));
    map.put(ManageCaldaDorFragment.class, new ManageCaldaDorFragmentFactoryProvider(this));
    map.put(MultiRechargeDetailsFragment.class, new MultiRechargeDetailsFragmentFactoryProvider(this));
    map.put(PaymentSettingsFragment.class, new PaymentSettingsFragmentFactoryProvider(this));
    map.put(PrepaidUsageHistoryFragment.class, new PrepaidUsageHistoryFragmentFactoryProvider(this));
    map.put(ProfileFragment.class, new ProfileFragmentFactoryProvider(this));
    map.put(RechargeFragment.class, new RechargeFragmentFactoryProvider(this));
    map.put(RechargeHistoryFragment.class, new RechargeHistoryFragmentFactoryProvider(this));
    map.put(ServiceSettingsFragment.class, new ServiceSettingsFragmentFactoryProvider(this));
    map.put(ServiceSummaryContainerFragment.class, new ServiceSummaryContainerFragmentFactoryProvider(this));
    map.put(ServiceSummaryFragment.class, new ServiceSummaryFragmentFactoryProvider(this));
    map.put(ServiceSummaryOptionsFragment.class, new ServiceSummaryOptionsFragmentFactoryProvider(this));
    map.put(ServiceSummaryPrepaidContainerFragment.class,
        new ServiceSummaryPrepaidContainerFragmentFactoryProvider(this));
    map.put(ServiceSummaryStrategicPlanFragment.class, new ServiceSummaryStrategicPlanFragmentFactoryProvider(this));
    map.put(ServiceSummaryTabFragment.class, new ServiceSummaryTabFragmentFactoryProvider(this));
    map.put(ServicesFragment.class, new ServicesFragmentFactoryProvider(this));
    map.put(SetupNewCaldaDorFragment.class, new SetupNewCaldaDorFragmentFactoryProvider(this));
    map.put(SignInDetailsFragment.class, new SignInDetailsFragmentFactoryProvider(this));
    map.put(StrategicPrepaidIRDetailFragment.class, new StrategicPrepaidIRDetailFragmentFactoryProvider(this));
    map.put(StrategicPrepaidItemisedUsageHistoryFragment.class,
        new StrategicPrepaidItemisedUsageHistoryFragmentFactoryProvider(this));
    map.put(StrategicPrepaidUsageHistoryAggregationFragment.class,
        new StrategicPrepaidUsageHistoryAggregationFragmentFactoryProvider(this));
    map.put(SupportFragment.class, new SupportFragmentFactoryProvider(this));
    map.put(ThirdPartyLibrariesFragment.class, new ThirdPartyLibrariesFragmentFactoryProvider(this));
    map.put(UnlockNorriRixFragment.class, new UnlockNorriRixFragmentFactoryProvider(this));
    // The remaining fragments and dialogs, on the generically named factories
    map.put(AnonymousUnlinkedErrorFragment.class, new AccountInjectorFactoryProvider(this));
    map.put(MultiUserAccountFragment.class, new OtpFactoryProvider(this));
    // TestSsoFragment, GenericServiceDetailFragment and ComingSoonFragment each get their own
    // FragmentInjectorFactoryProvider instance.
    map.put(TestSsoFragment.class, new FragmentInjectorFactoryProvider(this));
    map.put(TestMsisdnFragment.class, new ScreenSubcomponentFactoryProvider(this));
    map.put(GenericServiceDetailFragment.class, new FragmentInjectorFactoryProvider(this));
    map.put(ComingSoonFragment.class, new FragmentInjectorFactoryProvider(this));
    map.put(NewCustomerWelcomeFragment.class, new UpgradeNorriRixFactoryProvider(this));
    map.put(NoAccessPermissionFragment.class, new ServiceAccessFactoryProvider(this));
    map.put(SubscriptionPagerFragment.class, new ServiceAccountFactoryProvider(this));
    map.put(StrategicPrepaidAddOnsFragment.class, new ServiceAddonFactoryProvider(this));
    map.put(FeedbackRatingFragment.class, new ServiceBindingFactoryProvider(this));
    map.put(FeedbackCategoryFragment.class, new ServiceCallFactoryProvider(this));
    map.put(PlanDescriptionModalFragment.class, new ServiceDetailFactoryProvider(this));
    map.put(MobileServiceListFragment.class, new ServiceItemFactoryProvider(this));
    map.put(RechargeServicesBottomSheet.class, new ServiceOptionFactoryProvider(this));
    map.put(ServiceSummaryStrategicPrepaidFragment.class, new ServicePlanFactoryProvider(this));
    map.put(SavedPaymentMethodsFragment.class, new ServiceReceiptFactoryProvider(this));
    map.put(PrepaidBreakdownFragment.class, new ServiceRecordFactoryProvider(this));
    map.put(ActivateSimFragment.class, new ServiceStatusFactoryProvider(this));
    map.put(TooltipFragment.class, new ServiceTermsFactoryProvider(this));
    map.put(PrepaidSummaryTabFragment.class, new ServiceUnitFactoryProvider(this));
    map.put(ServiceMessageDialog.class, new ServiceSubcomponentFactoryProvider(this));
    map.put(UserProfileErrorFragment.class, new ProfileSubcomponentFactoryProvider(this));
    map.put(DavinciExtrasGenericErrorFragment.class, new DavinciErrorSubcomponentFactoryProvider(this));
    map.put(FeedbackFragment.class, new FeatureSubcomponentFactoryProvider(this));
    map.put(PasswordChangeSuccessFragment.class, new ConfirmationFactoryProvider(this));
    map.put(FeedbackDialogFragment.class, new EnterYourEmailFactoryProvider(this));
    // Named with its package because the class is not imported.
    map.put(app.account.ui.RevokeTokenErrorFragment.class, new LoginFactoryProvider(this));
    map.put(ActivateSimPagerFragment.class, new ManageCaldaDorFactoryProvider(this));
    map.put(ChangePasswordOptionFragment.class, new SetNewPasswordFactoryProvider(this));
    map.put(ManagePaymentMethodFragment.class, new UpdateYourPaymentFactoryProvider(this));
    // Read-only from here on; the dispatching injector built from it cannot gain entries later.
    return (Map) Collections.unmodifiableMap(map);
  }

  /**
   * Sets the injected members of an activity, fragment, service or receiver: those of its
   * dagger.android and app base classes first, then its own.
   */
  void injectMembers(Object instance) {
    // Fetched once per call, so every branch below that needs the injector uses the same
    // singleton.
    DispatchingAndroidInjector<Object> androidInjector = androidInjector();
    // The checks are separate ifs, not else-ifs. An instance that matches several gets each branch
    // in the order written, so a later branch can overwrite a member set by an earlier one.
    if (instance instanceof DaggerAppCompatActivity) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector((DaggerAppCompatActivity) instance, androidInjector);
    }
    if (instance instanceof DaggerFragment) {
      DaggerFragment_MembersInjector.injectAndroidInjector((DaggerFragment) instance, androidInjector);
    }
    if (instance instanceof DaggerDialogFragment) {
      DaggerDialogFragment_MembersInjector.injectAndroidInjector((DaggerDialogFragment) instance, androidInjector);
    }
    // A BaseActivity gets four members: the injector, the view model factory, the tracker and the
    // preferences.
    if (instance instanceof BaseActivity) {
      BaseActivity activity = (BaseActivity) instance;
      activity.setAndroidInjector(androidInjector);
      // Each injected screen reads viewModelFactoryProvider anew.
      activity.setViewModelFactory(viewModelFactoryProvider.get());
      activity.setOmnitureHelper(analyticsTrackerProvider.get());
      activity.setPreferences(sharedPreferencesProvider.get());
    }
    // A BaseFragment gets six members, including the event bus and the user agent singleton as its
    // property util.
    if (instance instanceof BaseFragment) {
      BaseFragment fragment = (BaseFragment) instance;
      fragment.setViewModelFactory(viewModelFactoryProvider.get());
      fragment.setAnalyticsTracker(analyticsTrackerProvider.get());
      fragment.setUserAccountManager(userAccountManagerProvider.get());
      fragment.setPreferences(sharedPreferencesProvider.get());
      fragment.setEventViewModel(eventBusProvider.get());
      fragment.setPropertyUtil(userAgentProvider.get());
    }
    // The same dispatching injector serves the dialog's child fragments.
    if (instance instanceof BaseDialogFragment) {
      BaseDialogFragment dialog = (BaseDialogFragment) instance;
      dialog.setChildFragmentInjector(androidInjector);
      dialog.setViewModelFactory(viewModelFactoryProvider.get());
    }
    // A ModalBaseFragment gets three members through setters and two through the static helpers of
    // its members injector.
    if (instance instanceof ModalBaseFragment) {
      ModalBaseFragment modal = (ModalBaseFragment) instance;
      modal.setOmnitureHelper(analyticsTrackerProvider.get());
      modal.setViewModelFactory(viewModelFactoryProvider.get());
      modal.setUserAccountManager(userAccountManagerProvider.get());
      ModalBaseFragment_MembersInjector.injectPreferences(modal, sharedPreferencesProvider.get());
      ModalBaseFragment_MembersInjector.injectPropertyUtil(modal, userAgentProvider.get());
    }
    // The same preferences singleton that BaseFragment receives.
    if (instance instanceof AbstractSignInFragment) {
      ((AbstractSignInFragment) instance).setSharedPreferences(sharedPreferencesProvider.get());
    }
    // MainActivity gets the user account manager, a deep link handler, the event bus and the
    // service message manager.
    if (instance instanceof MainActivity) {
      MainActivity activity = (MainActivity) instance;
      activity.setUserAccountManager(userAccountManagerProvider.get());
      // A handler from a provider that is not wrapped in singleton, asked anew on each injection.
      activity.setDeepLinkHandler(deepLinkHandlerProvider.get());
      activity.setEventViewModel(eventBusProvider.get());
      activity.setServiceMessageManager(serviceMessageManagerProvider.get());
    }
    // The same app lock instance that appLockHelper() returns.
    if (instance instanceof AppLockActivity) {
      ((AppLockActivity) instance).setAppLockManager(appLockHelperProvider.get());
    }
    // Shares that app lock instance with AppLockActivity.
    if (instance instanceof AppSettingFragment) {
      ((AppSettingFragment) instance).setAppLockManager(appLockHelperProvider.get());
    }
    // The singleton evaluator that the CmsViewModel factory also takes.
    if (instance instanceof DevAbTestValidatorActivity) {
      ((DevAbTestValidatorActivity) instance).setAbParser(abTestExpressionEvaluatorProvider.get());
    }
    // The second CMS repository singleton.
    if (instance instanceof OverrideFeatureTogglesActivity) {
      ((OverrideFeatureTogglesActivity) instance).setCmsRepo(cmsRepository2Provider.get());
    }
    // Before this setter runs, the lateinit environmentManager of DeveloperSettingsActivity is
    // unset, and reading it throws.
    if (instance instanceof DeveloperSettingsActivity) {
      ((DeveloperSettingsActivity) instance).setEnvironmentManager(environmentManagerProvider.get());
    }
    // Because authConfigProvider is userAgentProvider, this fragment receives the user agent
    // singleton.
    if (instance instanceof TestSsoFragment) {
      ((TestSsoFragment) instance).setAuthConfig(authConfigProvider.get());
    }
    // Each injection gets a new ServiceContextHolder.
    if (instance instanceof SignInDetailsFragment) {
      ((SignInDetailsFragment) instance).setChangePasswordService(serviceContextHolderProvider.get());
    }
    if (instance instanceof UserProfileErrorFragment) {
      ((UserProfileErrorFragment) instance).setUserAccountManager(userAccountManagerProvider.get());
    }
    // Shares the manager singleton with MainActivity and gets the tracker through its own setter.
    if (instance instanceof ServiceMessageDialog) {
      ServiceMessageDialog dialog = (ServiceMessageDialog) instance;
      dialog.setServiceMessageManager(serviceMessageManagerProvider.get());
      dialog.setOmnitureHelper(analyticsTrackerProvider.get());
    }
    // The messaging service gets a handler and the preferences; it matches none of the base-class
    // checks above.
    if (instance instanceof NorriRixFirebaseMessagingService) {
      NorriRixFirebaseMessagingService service = (NorriRixFirebaseMessagingService) instance;
      // A new AccountDependencies, with a new WebSsoDependencies, on every injection.
      service.setNotificationHandler(accountDependenciesProvider.get());
      service.setPreferences(sharedPreferencesProvider.get());
    }
  }

  /** Returns the injector of one screen; every screen's members are set by injectMembers. */
  abstract static class ScreenInjectorFactory implements AndroidInjector.Factory<Object> {
    /**
     * The component whose injectMembers the returned injector calls.
     */
    final AppComponentImpl appComponent;

    ScreenInjectorFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector<Object> create(Object instance) {
      // A null instance throws a NullPointerException here. Any other instance is accepted
      // whatever its class.
      Preconditions.checkNotNull(instance);
      // A bound method reference to injectMembers. dagger.android passes the same instance to its
      // inject right after create, so that call lands in injectMembers.
      return appComponent::injectMembers;
    }
  }

  static final class AboutNorriRixFragmentFactory extends ScreenInjectorFactory {
    AboutNorriRixFragmentFactory(AppComponentImpl appComponent, Object unused) {
      super(appComponent);
    }
  }

  static final class AccountInjectorFactory extends ScreenInjectorFactory {
    AccountInjectorFactory(AppComponentImpl appComponent, Object unused) {
      super(appComponent);
    }
  }

  static final class ActivateSimConfirmationFragmentFactory extends ScreenInjectorFactory {
    ActivateSimConfirmationFragmentFactory(AppComponentImpl appComponent, Object unused) {
      super(appComponent);
    }
  }

  static final class ActivityInjectorFactory extends ScreenInjectorFactory {
    ActivityInjectorFactory(AppComponentImpl appComponent, Object unused) {
      super(appComponent);
    }
  }

  static final class AddPaymentMethodFragmentFactory extends ScreenInjectorFactory {
    AddPaymentMethodFragmentFactory(AppComponentImpl appComponent, Object unused) {
      super(appComponent);
    }
  }

  // An AppLockActivity injected through this factory gets the app lock singleton from its own
  // branch, after whatever base-class branches it matches.
  static final class AppLockActivityFactory extends ScreenInjectorFactory {
    AppLockActivityFactory(AppComponentImpl appComponent, Object unused) {
      super(appComponent);
    }
  }

  // An AppSettingFragment gets the same app lock instance as AppLockActivity from its own branch
  // in injectMembers.
  static final class AppSettingFragmentFactory extends ScreenInjectorFactory {
    AppSettingFragmentFactory(AppComponentImpl appComponent, Object unused) {
      super(appComponent);
    }
  }

  // No branch of injectMembers names ApplicationUpgradeReceiver, so a receiver that extends none
  // of the tested classes comes out unchanged.
  static final class ApplicationUpgradeReceiverFactory extends ScreenInjectorFactory {
    ApplicationUpgradeReceiverFactory(AppComponentImpl appComponent, Object unused) {
      super(appComponent);
    }
  }

  static final class CaldaDorOffersBottomSheetFragmentFactory extends ScreenInjectorFactory {
    CaldaDorOffersBottomSheetFragmentFactory(AppComponentImpl appComponent, Object unused) {
      super(appComponent);
    }
  }

  static final class CaldaDorOffersFragmentFactory extends ScreenInjectorFactory {
    CaldaDorOffersFragmentFactory(AppComponentImpl appComponent, Object unused) {
      super(appComponent);
    }
  }

  static final class CaldaDorSuccessModalFragmentFactory extends ScreenInjectorFactory {
    CaldaDorSuccessModalFragmentFactory(AppComponentImpl appComponent, Object unused) {
      super(appComponent);
    }
  }

  static final class CaldaDorValidationsFragmentFactory extends ScreenInjectorFactory {
    CaldaDorValidationsFragmentFactory(AppComponentImpl appComponent, Object unused) {
      super(appComponent);
    }
  }

  static final class DavinciErrorSubcomponentFactory extends ScreenInjectorFactory {
    DavinciErrorSubcomponentFactory(AppComponentImpl appComponent, Object unused) {
      super(appComponent);
    }
  }

  static final class EntryInjectorFactory extends ScreenInjectorFactory {
    EntryInjectorFactory(AppComponentImpl appComponent, Object unused) {
      super(appComponent);
    }
  }

  static final class FeatureSubcomponentFactory extends ScreenInjectorFactory {
    FeatureSubcomponentFactory(AppComponentImpl appComponent, Object unused) {
      super(appComponent);
    }
  }

  static final class FragmentInjectorFactory extends ScreenInjectorFactory {
    FragmentInjectorFactory(AppComponentImpl appComponent, Object unused) {
      super(appComponent);
    }
  }

  // No branch names FullScreenActivity, so it gets only the base-class members it matches.
  static final class FullScreenActivityFactory extends ScreenInjectorFactory {
    FullScreenActivityFactory(AppComponentImpl appComponent, Object unused) {
      super(appComponent);
    }
  }

  static final class GuidedOnBoardingWelcomeFragmentFactory extends ScreenInjectorFactory {
    GuidedOnBoardingWelcomeFragmentFactory(AppComponentImpl appComponent, Object unused) {
      super(appComponent);
    }
  }

  static final class IRDayPassCountryListFragmentFactory extends ScreenInjectorFactory {
    IRDayPassCountryListFragmentFactory(AppComponentImpl appComponent, Object unused) {
      super(appComponent);
    }
  }

  static final class IRNotificationPreferenceFactory extends ScreenInjectorFactory {
    IRNotificationPreferenceFactory(AppComponentImpl appComponent, Object unused) {
      super(appComponent);
    }
  }

  static final class IncludedCountriesAddonsFragmentFactory extends ScreenInjectorFactory {
    IncludedCountriesAddonsFragmentFactory(AppComponentImpl appComponent, Object unused) {
      super(appComponent);
    }
  }

  // MainActivity's own branch sets four members after the base-class branches.
  static final class MainActivityFactory extends ScreenInjectorFactory {
    MainActivityFactory(AppComponentImpl appComponent, Object unused) {
      super(appComponent);
    }
  }

  static final class ManageCaldaDorFragmentFactory extends ScreenInjectorFactory {
    ManageCaldaDorFragmentFactory(AppComponentImpl appComponent, Object unused) {
      super(appComponent);
    }
  }

  static final class MultiRechargeDetailsFragmentFactory extends ScreenInjectorFactory {
    MultiRechargeDetailsFragmentFactory(AppComponentImpl appComponent, Object unused) {
      super(appComponent);
    }
  }

  // The messaging service gets the handler and the preferences from its own branch.
  static final class NorriRixFirebaseMessagingServiceFactory extends ScreenInjectorFactory {
    NorriRixFirebaseMessagingServiceFactory(AppComponentImpl appComponent, Object unused) {
      super(appComponent);
    }
  }

  static final class PaymentSettingsFragmentFactory extends ScreenInjectorFactory {
    PaymentSettingsFragmentFactory(AppComponentImpl appComponent, Object unused) {
      super(appComponent);
    }
  }

  static final class PrepaidUsageHistoryFragmentFactory extends ScreenInjectorFactory {
    PrepaidUsageHistoryFragmentFactory(AppComponentImpl appComponent, Object unused) {
      super(appComponent);
    }
  }

  // No branch names ProfileFragment; its members come from base-class checks such as BaseFragment.
  static final class ProfileFragmentFactory extends ScreenInjectorFactory {
    ProfileFragmentFactory(AppComponentImpl appComponent, Object unused) {
      super(appComponent);
    }
  }

  static final class ProfileSubcomponentFactory extends ScreenInjectorFactory {
    ProfileSubcomponentFactory(AppComponentImpl appComponent, Object unused) {
      super(appComponent);
    }
  }

  static final class RechargeFragmentFactory extends ScreenInjectorFactory {
    RechargeFragmentFactory(AppComponentImpl appComponent, Object unused) {
      super(appComponent);
    }
  }

  static final class RechargeHistoryFragmentFactory extends ScreenInjectorFactory {
    RechargeHistoryFragmentFactory(AppComponentImpl appComponent, Object unused) {
      super(appComponent);
    }
  }

  static final class ScreenSubcomponentFactory extends ScreenInjectorFactory {
    ScreenSubcomponentFactory(AppComponentImpl appComponent, Object unused) {
      super(appComponent);
    }
  }

  static final class ServiceAccessFactory extends ScreenInjectorFactory {
    ServiceAccessFactory(AppComponentImpl appComponent, Object unused) {
      super(appComponent);
    }
  }

  static final class ServiceAccountFactory extends ScreenInjectorFactory {
    ServiceAccountFactory(AppComponentImpl appComponent, Object unused) {
      super(appComponent);
    }
  }

  static final class ServiceAddonFactory extends ScreenInjectorFactory {
    ServiceAddonFactory(AppComponentImpl appComponent, Object unused) {
      super(appComponent);
    }
  }

  static final class ServiceBindingFactory extends ScreenInjectorFactory {
    ServiceBindingFactory(AppComponentImpl appComponent, Object unused) {
      super(appComponent);
    }
  }

  static final class ServiceCallFactory extends ScreenInjectorFactory {
    ServiceCallFactory(AppComponentImpl appComponent, Object unused) {
      super(appComponent);
    }
  }

  static final class ServiceDetailFactory extends ScreenInjectorFactory {
    ServiceDetailFactory(AppComponentImpl appComponent, Object unused) {
      super(appComponent);
    }
  }

  static final class ServiceItemFactory extends ScreenInjectorFactory {
    ServiceItemFactory(AppComponentImpl appComponent, Object unused) {
      super(appComponent);
    }
  }

  static final class ServiceOptionFactory extends ScreenInjectorFactory {
    ServiceOptionFactory(AppComponentImpl appComponent, Object unused) {
      super(appComponent);
    }
  }

  static final class ServicePlanFactory extends ScreenInjectorFactory {
    ServicePlanFactory(AppComponentImpl appComponent, Object unused) {
      super(appComponent);
    }
  }

  static final class ServiceProfileFactory extends ScreenInjectorFactory {
    ServiceProfileFactory(AppComponentImpl appComponent, Object unused) {
      super(appComponent);
    }
  }

  static final class ServiceReceiptFactory extends ScreenInjectorFactory {
    ServiceReceiptFactory(AppComponentImpl appComponent, Object unused) {
      super(appComponent);
    }
  }

  static final class ServiceRecordFactory extends ScreenInjectorFactory {
    ServiceRecordFactory(AppComponentImpl appComponent, Object unused) {
      super(appComponent);
    }
  }

  static final class ServiceSettingsFragmentFactory extends ScreenInjectorFactory {
    ServiceSettingsFragmentFactory(AppComponentImpl appComponent, Object unused) {
      super(appComponent);
    }
  }

  static final class ServiceStatusFactory extends ScreenInjectorFactory {
    ServiceStatusFactory(AppComponentImpl appComponent, Object unused) {
      super(appComponent);
    }
  }

  static final class ServiceSubcomponentFactory extends ScreenInjectorFactory {
    ServiceSubcomponentFactory(AppComponentImpl appComponent, Object unused) {
      super(appComponent);
    }
  }

  static final class ServiceSummaryContainerFragmentFactory extends ScreenInjectorFactory {
    ServiceSummaryContainerFragmentFactory(AppComponentImpl appComponent, Object unused) {
      super(appComponent);
    }
  }

  static final class ServiceSummaryFragmentFactory extends ScreenInjectorFactory {
    ServiceSummaryFragmentFactory(AppComponentImpl appComponent, Object unused) {
      super(appComponent);
    }
  }

  static final class ServiceSummaryOptionsFragmentFactory extends ScreenInjectorFactory {
    ServiceSummaryOptionsFragmentFactory(AppComponentImpl appComponent, Object unused) {
      super(appComponent);
    }
  }

  static final class ServiceSummaryPrepaidContainerFragmentFactory extends ScreenInjectorFactory {
    ServiceSummaryPrepaidContainerFragmentFactory(AppComponentImpl appComponent, Object unused) {
      super(appComponent);
    }
  }

  static final class ServiceSummaryStrategicPlanFragmentFactory extends ScreenInjectorFactory {
    ServiceSummaryStrategicPlanFragmentFactory(AppComponentImpl appComponent, Object unused) {
      super(appComponent);
    }
  }

  static final class ServiceSummaryTabFragmentFactory extends ScreenInjectorFactory {
    ServiceSummaryTabFragmentFactory(AppComponentImpl appComponent, Object unused) {
      super(appComponent);
    }
  }

  static final class ServiceTermsFactory extends ScreenInjectorFactory {
    ServiceTermsFactory(AppComponentImpl appComponent, Object unused) {
      super(appComponent);
    }
  }

  static final class ServiceUnitFactory extends ScreenInjectorFactory {
    ServiceUnitFactory(AppComponentImpl appComponent, Object unused) {
      super(appComponent);
    }
  }

  static final class ServicesFragmentFactory extends ScreenInjectorFactory {
    ServicesFragmentFactory(AppComponentImpl appComponent, Object unused) {
      super(appComponent);
    }
  }

  static final class SetupNewCaldaDorFragmentFactory extends ScreenInjectorFactory {
    SetupNewCaldaDorFragmentFactory(AppComponentImpl appComponent, Object unused) {
      super(appComponent);
    }
  }

  // SignInDetailsFragment's own branch gives it a new ServiceContextHolder on each injection.
  static final class SignInDetailsFragmentFactory extends ScreenInjectorFactory {
    SignInDetailsFragmentFactory(AppComponentImpl appComponent, Object unused) {
      super(appComponent);
    }
  }

  // No branch names SplashActivity, so the base-class branches it matches are all it gets.
  static final class SplashActivityFactory extends ScreenInjectorFactory {
    SplashActivityFactory(AppComponentImpl appComponent, Object unused) {
      super(appComponent);
    }
  }

  static final class StrategicPrepaidIRDetailFragmentFactory extends ScreenInjectorFactory {
    StrategicPrepaidIRDetailFragmentFactory(AppComponentImpl appComponent, Object unused) {
      super(appComponent);
    }
  }

  static final class StrategicPrepaidItemisedUsageHistoryFragmentFactory extends ScreenInjectorFactory {
    StrategicPrepaidItemisedUsageHistoryFragmentFactory(AppComponentImpl appComponent, Object unused) {
      super(appComponent);
    }
  }

  static final class StrategicPrepaidUsageHistoryAggregationFragmentFactory extends ScreenInjectorFactory {
    StrategicPrepaidUsageHistoryAggregationFragmentFactory(AppComponentImpl appComponent, Object unused) {
      super(appComponent);
    }
  }

  static final class SupportFragmentFactory extends ScreenInjectorFactory {
    SupportFragmentFactory(AppComponentImpl appComponent, Object unused) {
      super(appComponent);
    }
  }

  static final class ThirdPartyLibrariesFragmentFactory extends ScreenInjectorFactory {
    ThirdPartyLibrariesFragmentFactory(AppComponentImpl appComponent, Object unused) {
      super(appComponent);
    }
  }

  static final class UnlockNorriRixFragmentFactory extends ScreenInjectorFactory {
    UnlockNorriRixFragmentFactory(AppComponentImpl appComponent, Object unused) {
      super(appComponent);
    }
  }

  // This class and the lower-case ones after it behave exactly like the factories above: create
  // checks for null and returns the injectMembers injector.
  static final class provideConfirmationFactory extends ScreenInjectorFactory {
    provideConfirmationFactory(AppComponentImpl appComponent, Object unused) {
      super(appComponent);
    }
  }

  static final class provideEnterYourEmailFactory extends ScreenInjectorFactory {
    provideEnterYourEmailFactory(AppComponentImpl appComponent, Object unused) {
      super(appComponent);
    }
  }

  static final class provideLoginFactory extends ScreenInjectorFactory {
    provideLoginFactory(AppComponentImpl appComponent, Object unused) {
      super(appComponent);
    }
  }

  static final class provideManageCaldaDorFactory extends ScreenInjectorFactory {
    provideManageCaldaDorFactory(AppComponentImpl appComponent, Object unused) {
      super(appComponent);
    }
  }

  static final class provideOTPFactory extends ScreenInjectorFactory {
    provideOTPFactory(AppComponentImpl appComponent, Object unused) {
      super(appComponent);
    }
  }

  static final class provideSetNewPasswordFactory extends ScreenInjectorFactory {
    provideSetNewPasswordFactory(AppComponentImpl appComponent, Object unused) {
      super(appComponent);
    }
  }

  static final class provideUpdateYourPaymentFactory extends ScreenInjectorFactory {
    provideUpdateYourPaymentFactory(AppComponentImpl appComponent, Object unused) {
      super(appComponent);
    }
  }

  static final class provideUpgradeNorriRixFactory extends ScreenInjectorFactory {
    provideUpgradeNorriRixFactory(AppComponentImpl appComponent, Object unused) {
      super(appComponent);
    }
  }
}
