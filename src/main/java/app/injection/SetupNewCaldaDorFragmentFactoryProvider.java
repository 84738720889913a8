package app.injection;

public class SetupNewCaldaDorFragmentFactoryProvider implements m0.a.a {
  public final AppComponentImpl module;

  public SetupNewCaldaDorFragmentFactoryProvider(AppComponentImpl module) {
    this.module = module;
  }

  @Override
  public Object get() {
    // Each call creates a fresh factory from module.appComponent. Nothing is cached.
    return new AppComponentImpl.SetupNewCaldaDorFragmentFactory(module.appComponent, null);
  }
}
