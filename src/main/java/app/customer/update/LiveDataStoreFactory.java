package app.customer.update;

import app.account.store.UserAccountManager;
import app.account.store.UserRepository;
import app.cms.api.CustomerRepository;

import com.symetia.android.myt.services.model.SimpleLiveDataEventBus;

/**
 * Each get() builds a new UserAccountSyncHandler. Every dependency is fetched from its source at
 * that moment, in argument order.
 */
public final class LiveDataStoreFactory implements m0.a.a {
   public final m0.a.a<UserAccountManager> config;
   public final m0.a.a<UserRepository> schema;
   public final m0.a.a<CustomerRepository> repository;
   public final m0.a.a<SimpleLiveDataEventBus> eventBus;

   public LiveDataStoreFactory(m0.a.a<UserAccountManager> config,
      m0.a.a<UserRepository> schema,
      m0.a.a<CustomerRepository> repository,
      m0.a.a<SimpleLiveDataEventBus> eventBus) {
      this.config = config;
      this.schema = schema;
      this.repository = repository;
      this.eventBus = eventBus;
   }

   @Override
   public Object get() {
      // No field is set after construction, so the handler has everything it is given once its
      // constructor returns.
      UserAccountSyncHandler instance = new UserAccountSyncHandler(this.config.get(),
         this.schema.get(),
         this.repository.get(),
         this.eventBus.get());
      return instance;
   }
}
