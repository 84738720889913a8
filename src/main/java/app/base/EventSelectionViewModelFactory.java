/*
 * Hands out a new EventSelectionViewModel on every get() call; no dependencies are needed.
 */
package app.base;

import com.dalvevan.mobile.norririx.main.EventSelectionViewModel;
import javax.inject.Provider;
public final class EventSelectionViewModelFactory implements Provider {
  @Override
  public Object get() {
    return new EventSelectionViewModel();
  }

  public static final class InstanceHolder {
    /**
     * Shared instance, created when this nested holder class is first accessed.
     */
    public static final EventSelectionViewModelFactory INSTANCE = new EventSelectionViewModelFactory();
  }
}
