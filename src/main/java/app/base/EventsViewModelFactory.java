/*
 * Produces a new EventsViewModel per get() call, with no dependencies.
 */
package app.base;

import com.dalvevan.mobile.norririx.main.EventsViewModel;
import javax.inject.Provider;
public final class EventsViewModelFactory implements Provider {
  @Override
  public Object get() {
    return new EventsViewModel();
  }

  public static final class InstanceHolder {
    /**
     * One shared factory, created on first access to this holder.
     */
    public static final EventsViewModelFactory INSTANCE = new EventsViewModelFactory();
  }
}
