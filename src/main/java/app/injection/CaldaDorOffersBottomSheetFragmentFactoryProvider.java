/*
 * Builds a fresh AppComponentImpl.CaldaDorOffersBottomSheetFragmentFactory from
 * module.appComponent on every get() call, with null as its second argument.
 */
package app.injection;

public class CaldaDorOffersBottomSheetFragmentFactoryProvider implements javax.inject.Provider {
  public final AppComponentImpl module;

  public CaldaDorOffersBottomSheetFragmentFactoryProvider(AppComponentImpl module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return new AppComponentImpl.CaldaDorOffersBottomSheetFragmentFactory(module.appComponent, null);
  }
}
