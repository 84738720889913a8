package app.injection;

public class AppSettingFragmentFactoryProvider implements m0.a.a {
  public final AppComponentImpl module;

  public AppSettingFragmentFactoryProvider(AppComponentImpl module) {
    this.module = module;
  }

  @Override
  public Object get() {
    // Builds a new factory on every call from the module's appComponent.
    return new AppComponentImpl.AppSettingFragmentFactory(module.appComponent, null);
  }
}
