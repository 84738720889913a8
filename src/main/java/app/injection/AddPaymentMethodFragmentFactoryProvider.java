/*
 * Returns a new AppComponentImpl.AddPaymentMethodFragmentFactory on each get, built from the held
 * component's appComponentImpl and a null second argument.
 */
package app.injection;

public class AddPaymentMethodFragmentFactoryProvider implements javax.inject.Provider {
  public final AppComponentImpl component;

  public AddPaymentMethodFragmentFactoryProvider(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new AppComponentImpl.AddPaymentMethodFragmentFactory(component.appComponentImpl, null);
  }
}
