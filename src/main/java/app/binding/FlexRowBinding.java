/*
 * Keeps the root LinearLayout and seven child views of a section title row: two action buttons,
 * two flexbox containers, a heading, a description and a divider. The constructor stores each
 * argument as given, with no lookup or null check, and getRoot() returns the first argument.
 */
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

  public final ActionButton sectionTitleAction;

  public final ActionButton sectionTitleActionBase;

  public final TextView sectionTitleDescription;

  public final FlexboxLayout sectionTitleFlexbox;

  public final FlexboxLayout sectionTitleFlexboxBase;

  public final TextView sectionTitleHeading;

  /**
   * sectionTitleAction/sectionTitleActionBase, sectionTitleFlexbox/sectionTitleFlexboxBase and sectionTitleDescription/sectionTitleHeading are same-typed
   * pairs. The compiler cannot catch a swapped pair, so call sites must keep this exact order.
   */
  public FlexRowBinding(LinearLayout rootView, LeftIconDivider divider,
      ActionButton sectionTitleAction, ActionButton sectionTitleActionBase,
      TextView sectionTitleDescription, FlexboxLayout sectionTitleFlexbox,
      FlexboxLayout sectionTitleFlexboxBase, TextView sectionTitleHeading) {
    // The fields are final, so a binding stays tied to the views it was built with, and another
    // view tree needs a new binding.
    this.rootView = rootView;
    this.divider = divider;
    this.sectionTitleAction = sectionTitleAction;
    this.sectionTitleActionBase = sectionTitleActionBase;
    this.sectionTitleDescription = sectionTitleDescription;
    this.sectionTitleFlexbox = sectionTitleFlexbox;
    this.sectionTitleFlexboxBase = sectionTitleFlexboxBase;
    this.sectionTitleHeading = sectionTitleHeading;
  }

  @Override
  public View getRoot() {
    // Whatever LinearLayout was passed first is returned here, even when it is not the parent of
    // the other stored views.
    return rootView;
  }
}
