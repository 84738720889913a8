/*
 * Builds a new DeepLinkHandler on every get() call from five injected providers: an account
 * manager, a CMS view model, shared preferences, an analytics tracker and a user-agent provider.
 * Each dependency is pulled from its provider at call time, so whether handlers share instances
 * depends only on how those providers are scoped.
 */
package app.deeplink;

import android.content.SharedPreferences;

import app.account.store.UserAccountManager;
import app.analytics.AnalyticsTracker;
import app.cache.cms.CmsViewModel;
import app.cms.events.UserAgentProvider;

public final class RepositoryFactory implements javax.inject.Provider {

    /**
     * The provider field names do not match what they supply: this one yields the
     * UserAccountManager, apiProvider the CmsViewModel, sessionProvider the AnalyticsTracker.
     */
    public final javax.inject.Provider<UserAccountManager> configProvider;
    public final javax.inject.Provider<CmsViewModel> apiProvider;
    public final javax.inject.Provider<SharedPreferences> prefrencesProvider;
    public final javax.inject.Provider<AnalyticsTracker> sessionProvider;
    public final javax.inject.Provider<UserAgentProvider> userAgentProvider;

    public RepositoryFactory(javax.inject.Provider<UserAccountManager> configProvider, javax.inject.Provider<CmsViewModel> apiProvider,
                             javax.inject.Provider<SharedPreferences> prefrencesProvider, javax.inject.Provider<AnalyticsTracker> sessionProvider,
                             javax.inject.Provider<UserAgentProvider> userAgentProvider) {
        this.configProvider=configProvider;
        this.apiProvider=apiProvider;
        this.prefrencesProvider=prefrencesProvider;
        this.sessionProvider=sessionProvider;
        this.userAgentProvider=userAgentProvider;
    }

    @Override
    public Object get() {
        UserAccountManager accountManager = configProvider.get();
        CmsViewModel cmsViewModel = apiProvider.get();
        SharedPreferences preferences = prefrencesProvider.get();
        AnalyticsTracker analyticsTracker = sessionProvider.get();
        UserAgentProvider agentProvider = userAgentProvider.get();
        // Arguments follow DeepLinkHandler's constructor order, so any change to that constructor
        // must be mirrored here.
        return new DeepLinkHandler(accountManager,cmsViewModel,preferences,analyticsTracker,agentProvider);
    }
}
