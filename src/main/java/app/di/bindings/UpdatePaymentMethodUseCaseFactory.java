/*
 * Each get() builds a fresh UpdatePaymentMethodUseCase around the BillingRepository obtained from
 * source at that call; instances are never reused.
 */
package app.di.bindings;

import app.billing.BillingRepository;

public final class UpdatePaymentMethodUseCaseFactory implements javax.inject.Provider {
   public final javax.inject.Provider<BillingRepository> source;

   public UpdatePaymentMethodUseCaseFactory(javax.inject.Provider<BillingRepository> source) {
      this.source = source;
   }

   @Override
   public Object get() {
      UpdatePaymentMethodUseCase instance = new UpdatePaymentMethodUseCase(this.source.get());
      return instance;
   }
}
