package app.cms.api;

import app.account.store.UserAccountManager;
import app.cache.BaseDataSource;
import app.cache.UserScopedCache;

/**
 * Returns a new CustomerRepository on every get() call.
 */
public final class QueryFactory implements m0.a.a {

   public final m0.a.a<ApiContainer> settings;
   public final m0.a.a<UserAccountManager> clientInfo;
   public final m0.a.a<String> endpoint;
   public final m0.a.a<UserScopedCache> handler;

   public QueryFactory(m0.a.a<ApiContainer> settings, m0.a.a<UserAccountManager> clientInfo, m0.a.a<String> endpoint, m0.a.a<UserScopedCache> handler) {
      this.settings = settings;
      this.clientInfo = clientInfo;
      this.endpoint = endpoint;
      this.handler = handler;
   }

   @Override
   public Object get() {
      // Only settings and clientInfo reach the constructor. Both data-source fields are assigned
      // afterwards, so the constructor cannot use endpoint or handler values.
      BaseDataSource instance = new CustomerRepository(this.settings.get(), this.clientInfo.get());
      instance.networkDataSource = this.endpoint.get();
      instance.databaseDataSource = this.handler.get();
      return instance;
   }
}
