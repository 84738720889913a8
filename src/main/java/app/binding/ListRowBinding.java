/*
 * Binds a row made of an inline container, a leading icon and a validation text. bind() finds the
 * three children in that order under the given root and throws, naming the first one that is
 * absent. Otherwise it casts the root to LinearLayout and builds the binding.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.symetia.designsystem.views.IconImageView;
import androidx.annotation.NonNull;
import com.dalvevan.mobile.norririx.R;

public final class ListRowBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final LinearLayout inlineContainer;

  public final IconImageView leftInlineIcon;

  public final TextView validationText;

  /**
   * rootView and inlineContainer are both LinearLayout. Swapping them at a call site compiles and
   * makes getRoot() return the wrong view.
   */
  public ListRowBinding(LinearLayout rootView, LinearLayout inlineContainer,
      IconImageView leftInlineIcon, TextView validationText) {
    this.rootView = rootView;
    this.inlineContainer = inlineContainer;
    this.leftInlineIcon = leftInlineIcon;
    this.validationText = validationText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ListRowBinding bind(@NonNull View rootView) {
    int id;
    // Example: if inlineContainer and leftInlineIcon are found but validationText is not, id holds
    // R.id.validationText at the break and the exception names it. With all three present, the
    // return leaves the block and the throw is skipped.
    missingId: {
      id = R.id.inlineContainer;
      LinearLayout inlineContainer = rootView.findViewById(id);
      if (inlineContainer == null) {
        break missingId;
      }

      id = R.id.leftInlineIcon;
      IconImageView leftInlineIcon = rootView.findViewById(id);
      if (leftInlineIcon == null) {
        break missingId;
      }

      id = R.id.validationText;
      TextView validationText = rootView.findViewById(id);
      if (validationText == null) {
        break missingId;
      }

      // The cast comes after the lookups, so a root that is not a LinearLayout fails with
      // ClassCastException only once all children exist.
      return new ListRowBinding((LinearLayout) rootView,
          inlineContainer,
          leftInlineIcon,
          validationText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
