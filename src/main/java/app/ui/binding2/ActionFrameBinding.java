/*
 * Wraps a FrameLayout root behind the ViewBinding interface; only the frame is stored, and getRoot
 * returns it.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.symetia.designsystem.buttons.ActionButton;

public final class ActionFrameBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public ActionFrameBinding(@NonNull FrameLayout rootView, @NonNull ActionButton button) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
