package app.di.bindings;

import app.billing.BillingRepository;

/**
 * Each get() returns a new DeletePaymentMethodUseCase built from the BillingRepository source
 * yields at that call.
 */
public final class DeletePaymentMethodUseCaseFactory implements m0.a.a {
   public final m0.a.a<BillingRepository> source;

   public DeletePaymentMethodUseCaseFactory(m0.a.a<BillingRepository> source) {
      this.source = source;
   }

   @Override
   public Object get() {
      DeletePaymentMethodUseCase instance = new DeletePaymentMethodUseCase(this.source.get());
      return instance;
   }
}
