package app.injection;

public class ApplicationUpgradeReceiverFactoryProvider implements m0.a.a {
  public final AppComponentImpl module;

  public ApplicationUpgradeReceiverFactoryProvider(AppComponentImpl module) {
    this.module = module;
  }

  @Override
  public Object get() {
    // Builds a new factory on every call from the module's appComponent.
    return new AppComponentImpl.ApplicationUpgradeReceiverFactory(module.appComponent, null);
  }
}
