package app.injection;

public class CaldaDorOffersBottomSheetFragmentFactoryProvider implements m0.a.a {
  public final AppComponentImpl module;

  public CaldaDorOffersBottomSheetFragmentFactoryProvider(AppComponentImpl module) {
    this.module = module;
  }

  @Override
  public Object get() {
    // A new factory is built on every call, always with a null second argument.
    return new AppComponentImpl.CaldaDorOffersBottomSheetFragmentFactory(module.appComponent, null);
  }
}
