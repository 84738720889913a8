package app.injection;

public class RechargeFragmentFactoryProvider implements m0.a.a {
  public final AppComponentImpl module;

  public RechargeFragmentFactoryProvider(AppComponentImpl module) {
    this.module = module;
  }

  @Override
  public Object get() {
    // Builds a new factory on every call from the module's appComponent.
    return new AppComponentImpl.RechargeFragmentFactory(module.appComponent, null);
  }
}
