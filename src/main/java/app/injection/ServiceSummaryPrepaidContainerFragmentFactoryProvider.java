/*
 * Builds a fresh AppComponentImpl.ServiceSummaryPrepaidContainerFragmentFactory from
 * module.appComponent on every get() call, passing null as its second argument.
 */
package app.injection;

public class ServiceSummaryPrepaidContainerFragmentFactoryProvider implements javax.inject.Provider {
  public final AppComponentImpl module;

  public ServiceSummaryPrepaidContainerFragmentFactoryProvider(AppComponentImpl module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return new AppComponentImpl.ServiceSummaryPrepaidContainerFragmentFactory(module.appComponent, null);
  }
}
