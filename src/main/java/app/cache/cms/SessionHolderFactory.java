package app.cache.cms;

import app.di.adapters.CmsInteractor;
import m0.a.a;

public final class SessionHolderFactory implements a {
  public final a<CmsInteractor> cmsServiceDelegateProvider;

  public SessionHolderFactory(a<CmsInteractor> cmsServiceDelegateProvider) {
    this.cmsServiceDelegateProvider = cmsServiceDelegateProvider;
  }

  @Override
  public Object get() {
    // Each call wraps the CmsInteractor that the provider returns in a new CmsDataPresenter.
    return new CmsDataPresenter(cmsServiceDelegateProvider.get());
  }
}
