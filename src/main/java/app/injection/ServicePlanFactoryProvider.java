/*
 * Builds a fresh AppComponentImpl.ServicePlanFactory from module.appComponent on every get() call,
 * with null second argument.
 */
package app.injection;

public class ServicePlanFactoryProvider implements javax.inject.Provider {
  public final AppComponentImpl module;

  public ServicePlanFactoryProvider(AppComponentImpl module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return new AppComponentImpl.ServicePlanFactory(module.appComponent, null);
  }
}
