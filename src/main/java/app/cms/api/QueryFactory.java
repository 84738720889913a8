/*
 * Builds a new CustomerRepository on each get() from an ApiContainer and a UserAccountManager. It
 * then fills apiBaseUrl and databaseDataSource, which are declared on BaseDataSource, from the
 * endpoint and cache providers.
 */
package app.cms.api;

import app.account.store.UserAccountManager;
import app.cache.BaseDataSource;
import app.cache.UserScopedCache;

public final class QueryFactory implements javax.inject.Provider {

   public final javax.inject.Provider<ApiContainer> settings;
   public final javax.inject.Provider<UserAccountManager> clientInfo;
   public final javax.inject.Provider<String> endpoint;
   public final javax.inject.Provider<UserScopedCache> handler;

   public QueryFactory(javax.inject.Provider<ApiContainer> settings, javax.inject.Provider<UserAccountManager> clientInfo, javax.inject.Provider<String> endpoint, javax.inject.Provider<UserScopedCache> handler) {
      this.settings = settings;
      this.clientInfo = clientInfo;
      this.endpoint = endpoint;
      this.handler = handler;
   }

   @Override
   public Object get() {
      BaseDataSource instance = new CustomerRepository(this.settings.get(), this.clientInfo.get());
      // Both fields are set after construction, so the CustomerRepository constructor sees neither
      // the base URL nor the cache.
      instance.apiBaseUrl = this.endpoint.get();
      instance.databaseDataSource = this.handler.get();
      return instance;
   }
}
