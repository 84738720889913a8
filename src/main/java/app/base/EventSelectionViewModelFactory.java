package app.base;

import com.dalvevan.mobile.norririx.main.EventSelectionViewModel;
import m0.a.a;

public final class EventSelectionViewModelFactory implements a {
  @Override
  public Object get() {
    return new EventSelectionViewModel();
  }

  /**
   * The factory has no state, so one shared instance is enough.
   */
  public static final class InstanceHolder {
    public static final EventSelectionViewModelFactory INSTANCE = new EventSelectionViewModelFactory();
  }
}
