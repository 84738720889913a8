/*
 * Returns a new CmsKeysUseCase on every get(), constructed with the CmsRepository2 source supplies
 * at that call; no caching.
 */
package app.di.adapters;

import app.cms.CmsRepository2;

public final class CmsKeysUseCaseFactory implements javax.inject.Provider {
   public final javax.inject.Provider<CmsRepository2> source;

   public CmsKeysUseCaseFactory(javax.inject.Provider<CmsRepository2> source) {
      this.source = source;
   }

   @Override
   public Object get() {
      CmsKeysUseCase instance = new CmsKeysUseCase(this.source.get());
      return instance;
   }
}
