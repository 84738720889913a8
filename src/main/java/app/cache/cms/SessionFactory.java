/*
 * Builds a CmsViewModel through its no-argument constructor and then fills five of its fields from
 * injected providers, instead of passing them to a constructor. Each get() call yields a new view
 * model and queries every provider once, in the order the fields are assigned.
 */
package app.cache.cms;

import app.abtest.AbTestExpressionEvaluator;
import app.cms.CmsRepository2;
import app.di.adapters.CmsAllUseCase;
import app.di.adapters.CmsKeysUseCase;
import app.di.adapters.CmsPrefixesUseCase;
import javax.inject.Provider;
public final class SessionFactory implements Provider {
  public final Provider<CmsKeysUseCase> cmsTextValueProvider;

  public final Provider<CmsPrefixesUseCase> cmsServiceProvider;

  public final Provider<CmsAllUseCase> cmsSettingsProvider;

  public final Provider<AbTestExpressionEvaluator> abParserProvider;

  public final Provider<CmsRepository2> cmsRepositoryProvider;

  public SessionFactory(Provider<CmsKeysUseCase> cmsTextValueProvider,
                        Provider<CmsPrefixesUseCase> cmsServiceProvider, Provider<CmsAllUseCase> cmsSettingsProvider,
                        Provider<AbTestExpressionEvaluator> abParserProvider,
                        Provider<CmsRepository2> cmsRepositoryProvider) {
    this.cmsTextValueProvider = cmsTextValueProvider;
    this.cmsServiceProvider = cmsServiceProvider;
    this.cmsSettingsProvider = cmsSettingsProvider;
    this.abParserProvider = abParserProvider;
    this.cmsRepositoryProvider = cmsRepositoryProvider;
  }

  @Override
  public Object get() {
    // The fields are set after construction, so the view model's constructor runs before any of
    // these dependencies are present.
    CmsViewModel instance = new CmsViewModel();
    // Provider names and field names differ here. The CmsKeysUseCase goes into fetchCmsTextValue,
    // the CmsPrefixesUseCase into cmsTextFetchHelper, and the CmsAllUseCase into
    // fetchServiceMessages.
    instance.fetchCmsTextValue = cmsTextValueProvider.get();
    instance.cmsTextFetchHelper = cmsServiceProvider.get();
    instance.fetchServiceMessages = cmsSettingsProvider.get();
    instance.abParser = abParserProvider.get();
    instance.cmsRepo = cmsRepositoryProvider.get();
    return instance;
  }
}
