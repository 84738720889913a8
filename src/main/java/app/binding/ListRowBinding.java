package app.binding;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.symetia.designsystem.views.IconImageView;

public final class ListRowBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final LinearLayout innerLayout;

  public final IconImageView iconView;

  public final TextView labelText;

  /**
   * rootView and innerLayout are both LinearLayout. Swapping them at a call site compiles and
   * makes getRoot() return the wrong view.
   */
  public ListRowBinding(LinearLayout rootView, LinearLayout innerLayout,
      IconImageView iconView, TextView labelText) {
    this.rootView = rootView;
    this.innerLayout = innerLayout;
    this.iconView = iconView;
    this.labelText = labelText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
