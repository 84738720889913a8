package app.injection;

public class DavinciErrorSubcomponentFactoryProvider implements m0.a.a {
  public final AppComponentImpl component;

  public DavinciErrorSubcomponentFactoryProvider(AppComponentImpl component) {
    this.component = component;
  }

  /**
   * Each get() builds a fresh factory bound to the component's appComponentImpl.
   */
  @Override
  public Object get() {
    return new AppComponentImpl.DavinciErrorSubcomponentFactory(component.appComponentImpl, null);
  }
}
