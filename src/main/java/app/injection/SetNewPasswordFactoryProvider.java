package app.injection;

public class SetNewPasswordFactoryProvider implements m0.a.a {
  public final AppComponentImpl module;

  public SetNewPasswordFactoryProvider(AppComponentImpl module) {
    this.module = module;
  }

  @Override
  public Object get() {
    // Each call creates a fresh factory from module.appComponent. Nothing is cached.
    return new AppComponentImpl.provideSetNewPasswordFactory(module.appComponent, null);
  }
}
