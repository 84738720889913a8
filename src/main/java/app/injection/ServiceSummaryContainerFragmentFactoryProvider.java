/*
 * Builds a fresh AppComponentImpl.ServiceSummaryContainerFragmentFactory from module.appComponent
 * on every get() call, with null as its second argument.
 */
package app.injection;

public class ServiceSummaryContainerFragmentFactoryProvider implements javax.inject.Provider {
  public final AppComponentImpl module;

  public ServiceSummaryContainerFragmentFactoryProvider(AppComponentImpl module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return new AppComponentImpl.ServiceSummaryContainerFragmentFactory(module.appComponent, null);
  }
}
