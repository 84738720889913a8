package app.base;

import com.dalvevan.mobile.norririx.main.EventsViewModel;
import m0.a.a;

public final class EventsViewModelFactory implements a {
  @Override
  public Object get() {
    return new EventsViewModel();
  }

  /**
   * Created on first use of this holder; the factory has no fields.
   */
  public static final class InstanceHolder {
    public static final EventsViewModelFactory INSTANCE = new EventsViewModelFactory();
  }
}
