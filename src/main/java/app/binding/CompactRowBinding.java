package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class CompactRowBinding implements i0.a0.a {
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
  public View b() {
    return rootView;
  }
}
