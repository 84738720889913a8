package app.injection;

public class ServiceAccessFactoryProvider implements m0.a.a {
  public final AppComponentImpl module;

  public ServiceAccessFactoryProvider(AppComponentImpl module) {
    this.module = module;
  }

  @Override
  public Object get() {
    // Each call creates a fresh factory from module.appComponent. Nothing is cached.
    return new AppComponentImpl.ServiceAccessFactory(module.appComponent, null);
  }
}
