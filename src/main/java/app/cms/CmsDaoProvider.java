/*
 * Provides a CmsRepository, built anew on each get() call from the feature-toggle DAO, the content
 * DAO, a ServiceCacheDao and a Gson instance, each taken from its own provider. The four values
 * are passed positionally in that order, so this call must stay aligned with CmsRepository's
 * constructor parameters.
 */
package app.cms;

import app.cache.ServiceCacheDao;

import com.google.gson.Gson;

import javax.inject.Provider;

public final class CmsDaoProvider implements Provider<CmsRepository> {
  public final Provider<CmsFeatureToggleDao> cmsDaoProvider;

  public final Provider<CmsContentsDao> cmsContentDaoProvider;

  public final Provider<ServiceCacheDao> configStoreProvider;

  public final Provider<Gson> gsonProvider;

  public CmsDaoProvider(
      Provider<CmsFeatureToggleDao> cmsDaoProvider,
      Provider<CmsContentsDao> cmsContentDaoProvider,
      Provider<ServiceCacheDao> configStoreProvider,
      Provider<Gson> gsonProvider) {
    this.cmsDaoProvider = cmsDaoProvider;
    this.cmsContentDaoProvider = cmsContentDaoProvider;
    this.configStoreProvider = configStoreProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public CmsRepository get() {
    return new CmsRepository(
        cmsDaoProvider.get(),
        cmsContentDaoProvider.get(),
        configStoreProvider.get(),
        gsonProvider.get());
  }
}
