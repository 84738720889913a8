package app.customer.update;

import android.content.SharedPreferences;

import app.account.store.UserAccountManager;
import app.msisdn.auth.MsisdnRepository;
import app.usage.UsageRepository;

/**
 * Returns a new UserSharedPreferenceProvider on every get(); nothing is cached between calls.
 */
public final class PreferenceStoreFactory implements m0.a.a {
   public final m0.a.a<UserAccountManager> config;
   public final m0.a.a<MsisdnRepository> repository;
   public final m0.a.a<UsageRepository> cache;
   public final m0.a.a<SharedPreferences> preferences;

   public PreferenceStoreFactory(m0.a.a<UserAccountManager> config,
      m0.a.a<MsisdnRepository> repository,
      m0.a.a<UsageRepository> cache,
      m0.a.a<SharedPreferences> preferences) {
      this.config = config;
      this.repository = repository;
      this.cache = cache;
      this.preferences = preferences;
   }

   @Override
   public Object get() {
      UserSharedPreferenceProvider instance = new UserSharedPreferenceProvider(this.config.get(), this.repository.get(), this.cache.get());
      // sharedPreferences is assigned after construction, so the constructor and anything it
      // starts cannot use the injected preferences.
      instance.sharedPreferences = this.preferences.get();
      return instance;
   }
}
