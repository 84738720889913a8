/*
 * Each get() builds a fresh CmsInteractor around the CmsRepository2 obtained from source at that
 * call; no reuse.
 */
package app.di.adapters;

import app.cms.CmsRepository2;

public final class CmsInteractorFactory implements javax.inject.Provider {
   public final javax.inject.Provider<CmsRepository2> source;

   public CmsInteractorFactory(javax.inject.Provider<CmsRepository2> source) {
      this.source = source;
   }

   @Override
   public Object get() {
      CmsInteractor instance = new CmsInteractor(this.source.get());
      return instance;
   }
}
