package app.deeplink;

import android.content.SharedPreferences;

import app.account.store.UserAccountManager;
import app.analytics.AnalyticsTracker;
import app.cache.cms.CmsViewModel;
import app.cms.events.UserAgentProvider;

/**
 * Each get() fetches all five dependencies and builds a new DeepLinkHandler. Nothing is cached.
 */
public final class RepositoryFactory implements m0.a.a {

    public final m0.a.a<UserAccountManager> configProvider;
    public final m0.a.a<CmsViewModel> apiProvider;
    public final m0.a.a<SharedPreferences> prefrencesProvider;
    public final m0.a.a<AnalyticsTracker> sessionProvider;
    public final m0.a.a<UserAgentProvider> userAgentProvider;

    public RepositoryFactory(m0.a.a<UserAccountManager> configProvider, m0.a.a<CmsViewModel> apiProvider,
                             m0.a.a<SharedPreferences> prefrencesProvider, m0.a.a<AnalyticsTracker> sessionProvider,
                             m0.a.a<UserAgentProvider> userAgentProvider) {
        this.configProvider=configProvider;
        this.apiProvider=apiProvider;
        this.prefrencesProvider=prefrencesProvider;
        this.sessionProvider=sessionProvider;
        this.userAgentProvider=userAgentProvider;
    }

    @Override
    public Object get() {
        // configProvider supplies the account manager and sessionProvider supplies the tracker.
        // Keep the argument order in line with the DeepLinkHandler constructor.
        UserAccountManager accountManager = configProvider.get();
        CmsViewModel cmsViewModel = apiProvider.get();
        SharedPreferences preferences = prefrencesProvider.get();
        AnalyticsTracker analyticsTracker = sessionProvider.get();
        UserAgentProvider agentProvider = userAgentProvider.get();
        return new DeepLinkHandler(accountManager,cmsViewModel,preferences,analyticsTracker,agentProvider);
    }
}
