/*
 * Builds a fresh AppComponentImpl.ServiceSummaryTabFragmentFactory from module.appComponent on
 * every get() call, passing null as its second argument.
 */
package app.injection;

public class ServiceSummaryTabFragmentFactoryProvider implements javax.inject.Provider {
  public final AppComponentImpl module;

  public ServiceSummaryTabFragmentFactoryProvider(AppComponentImpl module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return new AppComponentImpl.ServiceSummaryTabFragmentFactory(module.appComponent, null);
  }
}
