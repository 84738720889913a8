package app.injection;

public class ServiceCallFactoryProvider implements m0.a.a {
  public final AppComponentImpl component;

  public ServiceCallFactoryProvider(AppComponentImpl component) {
    this.component = component;
  }

  /**
   * Returns a new factory on every call; no instance is reused.
   */
  @Override
  public Object get() {
    return new AppComponentImpl.ServiceCallFactory(component.appComponentImpl, null);
  }
}
