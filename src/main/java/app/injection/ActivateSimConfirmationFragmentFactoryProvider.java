package app.injection;

public class ActivateSimConfirmationFragmentFactoryProvider implements m0.a.a {
  public final AppComponentImpl module;

  public ActivateSimConfirmationFragmentFactoryProvider(AppComponentImpl module) {
    this.module = module;
  }

  @Override
  public Object get() {
    // Each call creates a fresh factory from module.appComponent. Nothing is cached.
    return new AppComponentImpl.ActivateSimConfirmationFragmentFactory(module.appComponent, null);
  }
}
