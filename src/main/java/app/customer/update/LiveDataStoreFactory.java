/*
 * Builds a new UserAccountSyncHandler on every get() from a UserAccountManager, UserRepository,
 * CustomerRepository and SimpleLiveDataEventBus, each taken from its provider at that call.
 * Nothing is kept between calls, and every dependency goes in through the constructor, so none is
 * left unset after construction.
 */
package app.customer.update;

import app.account.store.UserAccountManager;
import app.account.store.UserRepository;
import app.cms.api.CustomerRepository;

import com.symetia.android.myt.services.model.SimpleLiveDataEventBus;

public final class LiveDataStoreFactory implements javax.inject.Provider {
   public final javax.inject.Provider<UserAccountManager> config;
   public final javax.inject.Provider<UserRepository> schema;
   public final javax.inject.Provider<CustomerRepository> repository;
   public final javax.inject.Provider<SimpleLiveDataEventBus> eventBus;

   public LiveDataStoreFactory(javax.inject.Provider<UserAccountManager> config,
      javax.inject.Provider<UserRepository> schema,
      javax.inject.Provider<CustomerRepository> repository,
      javax.inject.Provider<SimpleLiveDataEventBus> eventBus) {
      this.config = config;
      this.schema = schema;
      this.repository = repository;
      this.eventBus = eventBus;
   }

   @Override
   public Object get() {
      // Each provider's get() runs once per call, in the order config, schema, repository,
      // eventBus.
      UserAccountSyncHandler instance = new UserAccountSyncHandler(this.config.get(),
         this.schema.get(),
         this.repository.get(),
         this.eventBus.get());
      return instance;
   }
}
