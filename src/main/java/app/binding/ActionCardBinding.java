package app.binding;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.symetia.designsystem.buttons.ActionButton;
import com.symetia.designsystem.views.IconImageView;

public final class ActionCardBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ActionButton actionButton;

  public final IconImageView iconView;

  public final ConstraintLayout contentLayout;

  /**
   * divider is typed as a plain View, so only the View API is available through this field.
   */
  public final View divider;

  public final TextView titleText;

  public final TextView bodyText;

  /**
   * rootView and contentLayout are both ConstraintLayout, and titleText and bodyText are both
   * TextView. Position alone keeps each pair apart.
   */
  public ActionCardBinding(ConstraintLayout rootView, ActionButton actionButton,
      IconImageView iconView, ConstraintLayout contentLayout,
      View divider, TextView titleText, TextView bodyText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.iconView = iconView;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.titleText = titleText;
    this.bodyText = bodyText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
