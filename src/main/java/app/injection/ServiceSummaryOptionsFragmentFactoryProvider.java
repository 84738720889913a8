/*
 * Builds a fresh AppComponentImpl.ServiceSummaryOptionsFragmentFactory from module.appComponent on
 * every get() call, passing null as its second argument.
 */
package app.injection;

public class ServiceSummaryOptionsFragmentFactoryProvider implements javax.inject.Provider {
  public final AppComponentImpl module;

  public ServiceSummaryOptionsFragmentFactoryProvider(AppComponentImpl module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return new AppComponentImpl.ServiceSummaryOptionsFragmentFactory(module.appComponent, null);
  }
}
