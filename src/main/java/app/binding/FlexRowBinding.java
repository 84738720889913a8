package app.binding;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.symetia.designsystem.buttons.ActionButton;
import com.symetia.designsystem.views.LeftIconDivider;

public final class FlexRowBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final LeftIconDivider divider;

  public final ActionButton primaryButton;

  public final ActionButton secondaryButton;

  public final TextView labelText;

  public final FlexboxLayout tagsLayout;

  public final FlexboxLayout chipsLayout;

  public final TextView helperText;

  /**
   * primaryButton/secondaryButton, tagsLayout/chipsLayout and labelText/helperText are same-typed
   * pairs. The compiler cannot catch a swapped pair, so call sites must keep this exact order.
   */
  public FlexRowBinding(LinearLayout rootView, LeftIconDivider divider,
      ActionButton primaryButton, ActionButton secondaryButton,
      TextView labelText, FlexboxLayout tagsLayout,
      FlexboxLayout chipsLayout, TextView helperText) {
    this.rootView = rootView;
    this.divider = divider;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.labelText = labelText;
    this.tagsLayout = tagsLayout;
    this.chipsLayout = chipsLayout;
    this.helperText = helperText;
  }

  /**
   * Exposes rootView itself, not any of the child layouts.
   */
  @Override
  public View getRoot() {
    return rootView;
  }
}
