/*
 * Returns a new CmsAllUseCase on every get(), built from the CmsRepository2 that source yields at
 * that call; nothing is cached.
 */
package app.di.adapters;

import app.cms.CmsRepository2;

public final class CmsAllUseCaseFactory implements javax.inject.Provider {
   public final javax.inject.Provider<CmsRepository2> source;

   public CmsAllUseCaseFactory(javax.inject.Provider<CmsRepository2> source) {
      this.source = source;
   }

   @Override
   public Object get() {
      CmsAllUseCase instance = new CmsAllUseCase(this.source.get());
      return instance;
   }
}
