package app.customer.update;

import android.content.SharedPreferences;

import app.account.store.UserAccountManager;
import app.msisdn.auth.MsisdnRepository;
import app.usage.UsageRepository;

/**
 * Returns a new MsisdnCustomerHoldingsUseCase on every get(); nothing is cached between calls.
 */
public final class PreferenceStoreFactory implements javax.inject.Provider {
   public final javax.inject.Provider<UserAccountManager> config;
   public final javax.inject.Provider<MsisdnRepository> repository;
   public final javax.inject.Provider<UsageRepository> cache;
   public final javax.inject.Provider<SharedPreferences> preferences;

   public PreferenceStoreFactory(javax.inject.Provider<UserAccountManager> config,
      javax.inject.Provider<MsisdnRepository> repository,
      javax.inject.Provider<UsageRepository> cache,
      javax.inject.Provider<SharedPreferences> preferences) {
      this.config = config;
      this.repository = repository;
      this.cache = cache;
      this.preferences = preferences;
   }

   @Override
   public Object get() {
      MsisdnCustomerHoldingsUseCase instance = new MsisdnCustomerHoldingsUseCase(this.config.get(), this.repository.get(), this.cache.get());
      // preferences is assigned after construction, so the constructor and anything it
      // starts cannot use the injected preferences.
      instance.preferences = this.preferences.get();
      return instance;
   }
}
