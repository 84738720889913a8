/*
 * Creates a new CmsDataPresenter on each get() call, passing it the CmsInteractor that the
 * injected provider supplies at that moment.
 */
package app.cache.cms;

import app.di.adapters.CmsInteractor;
import javax.inject.Provider;
public final class SessionHolderFactory implements Provider {
  public final Provider<CmsInteractor> cmsServiceDelegateProvider;

  public SessionHolderFactory(Provider<CmsInteractor> cmsServiceDelegateProvider) {
    this.cmsServiceDelegateProvider = cmsServiceDelegateProvider;
  }

  @Override
  public Object get() {
    return new CmsDataPresenter(cmsServiceDelegateProvider.get());
  }
}
