/*
 * Each get() creates a fresh CmsPrefixesUseCase from the CmsRepository2 that source yields at that
 * call; instances are never reused.
 */
package app.di.adapters;

import app.cms.CmsRepository2;

public final class CmsPrefixesUseCaseFactory implements javax.inject.Provider {
   public final javax.inject.Provider<CmsRepository2> source;

   public CmsPrefixesUseCaseFactory(javax.inject.Provider<CmsRepository2> source) {
      this.source = source;
   }

   @Override
   public Object get() {
      CmsPrefixesUseCase instance = new CmsPrefixesUseCase(this.source.get());
      return instance;
   }
}
