/*
 * Builds a fresh AppComponentImpl.ServiceSummaryStrategicPlanFragmentFactory from
 * module.appComponent on every get() call, with null as its second argument.
 */
package app.injection;

public class ServiceSummaryStrategicPlanFragmentFactoryProvider implements javax.inject.Provider {
  public final AppComponentImpl module;

  public ServiceSummaryStrategicPlanFragmentFactoryProvider(AppComponentImpl module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return new AppComponentImpl.ServiceSummaryStrategicPlanFragmentFactory(module.appComponent, null);
  }
}
