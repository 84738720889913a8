package app.injection;

public class ServicePlanFactoryProvider implements m0.a.a {
  public final AppComponentImpl module;

  public ServicePlanFactoryProvider(AppComponentImpl module) {
    this.module = module;
  }

  @Override
  public Object get() {
    // Builds a new factory on every call from the module's appComponent.
    return new AppComponentImpl.ServicePlanFactory(module.appComponent, null);
  }
}
