package app.di.bindings;

import app.billing.BillingRepository;

/**
 * Each get() returns a new UpdatePaymentMethodUseCase built from the BillingRepository source
 * yields at that call.
 */
public final class UpdatePaymentMethodUseCaseFactory implements m0.a.a {
   public final m0.a.a<BillingRepository> source;

   public UpdatePaymentMethodUseCaseFactory(m0.a.a<BillingRepository> source) {
      this.source = source;
   }

   @Override
   public Object get() {
      UpdatePaymentMethodUseCase instance = new UpdatePaymentMethodUseCase(this.source.get());
      return instance;
   }
}
