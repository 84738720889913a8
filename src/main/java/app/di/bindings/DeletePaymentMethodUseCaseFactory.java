/*
 * Each get() builds a fresh DeletePaymentMethodUseCase around the BillingRepository obtained from
 * source during that call; no instance is reused.
 */
package app.di.bindings;

import app.billing.BillingRepository;

public final class DeletePaymentMethodUseCaseFactory implements javax.inject.Provider {
   public final javax.inject.Provider<BillingRepository> source;

   public DeletePaymentMethodUseCaseFactory(javax.inject.Provider<BillingRepository> source) {
      this.source = source;
   }

   @Override
   public Object get() {
      DeletePaymentMethodUseCase instance = new DeletePaymentMethodUseCase(this.source.get());
      return instance;
   }
}
