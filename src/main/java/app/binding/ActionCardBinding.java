/*
 * Holds typed references to the seven views of an action card and builds them from an inflated
 * view tree. bind() looks up each child by id in a fixed order and stops at the first one that is
 * absent. Only when all six children are found does it cast the root and call the constructor, and
 * getRoot() hands back that same root. Fields are final, so a binding stays tied to one view tree.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.symetia.designsystem.buttons.ActionButton;
import com.symetia.designsystem.views.IconImageView;
import androidx.annotation.NonNull;
import com.dalvevan.mobile.norririx.R;

public final class ActionCardBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ActionButton compactButton;

  public final IconImageView iconViewType;

  public final ConstraintLayout messageContainer;

  /**
   * stripView is typed as a plain View, so only the View API is available through this field.
   */
  public final View stripView;

  public final TextView txtDescription;

  public final TextView txtTitle;

  /**
   * rootView and messageContainer are both ConstraintLayout, and txtDescription and txtTitle are both
   * TextView. Position alone keeps each pair apart.
   */
  public ActionCardBinding(ConstraintLayout rootView, ActionButton compactButton,
      IconImageView iconViewType, ConstraintLayout messageContainer,
      View stripView, TextView txtDescription, TextView txtTitle) {
    this.rootView = rootView;
    this.compactButton = compactButton;
    this.iconViewType = iconViewType;
    this.messageContainer = messageContainer;
    this.stripView = stripView;
    this.txtDescription = txtDescription;
    this.txtTitle = txtTitle;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionCardBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so an early exit from the block leaves it
    // naming the view that was not found.
    int id;
    // Each break jumps past the return to the throw below. Example: if compactButton and
    // iconViewType are found but messageContainer is not, id is R.id.messageContainer at the break
    // and the exception names it; txtDescription and txtTitle are never looked up.
    missingId: {
      id = R.id.compactButton;
      ActionButton compactButton = rootView.findViewById(id);
      if (compactButton == null) {
        break missingId;
      }

      id = R.id.iconViewType;
      IconImageView iconViewType = rootView.findViewById(id);
      if (iconViewType == null) {
        break missingId;
      }

      id = R.id.messageContainer;
      ConstraintLayout messageContainer = rootView.findViewById(id);
      if (messageContainer == null) {
        break missingId;
      }

      id = R.id.stripView;
      View stripView = rootView.findViewById(id);
      if (stripView == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      TextView txtDescription = rootView.findViewById(id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast runs only after every child lookup succeeds, so a root that is not a
      // ConstraintLayout fails here with ClassCastException rather than with the missing-id
      // message.
      return new ActionCardBinding((ConstraintLayout) rootView,
          compactButton,
          iconViewType,
          messageContainer,
          stripView,
          txtDescription,
          txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
