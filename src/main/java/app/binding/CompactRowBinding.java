package app.binding;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class CompactRowBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final TextView labelText;

  public CompactRowBinding(FrameLayout rootView, TextView labelText) {
    this.rootView = rootView;
    this.labelText = labelText;
  }

  /**
   * Returns the FrameLayout given as rootView, typed as a plain View.
   */
  @Override
  public View getRoot() {
    return rootView;
  }
}
