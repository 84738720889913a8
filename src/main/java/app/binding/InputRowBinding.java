/*
 * Groups the views of an input row under a root LinearLayout that getRoot() returns: a clear
 * button, an image button, an inline validation view, an editable field and two text labels. The
 * constructor only stores its arguments.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.symetia.designsystem.buttons.IconButton;
import com.symetia.designsystem.views.InlineValidationComponentView;

public final class InputRowBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final IconButton clearButton;

  public final ImageButton actionImage;

  public final InlineValidationComponentView validationView;

  public final TextView labelText;

  public final EditText inputField;

  public final TextView hintText;

  /**
   * labelText and hintText are both TextView, and an EditText could also be passed for either
   * because it extends TextView, so position alone keeps them apart.
   */
  public InputRowBinding(LinearLayout rootView, IconButton clearButton,
      ImageButton actionImage, InlineValidationComponentView validationView,
      TextView labelText, EditText inputField, TextView hintText) {
    this.rootView = rootView;
    this.clearButton = clearButton;
    this.actionImage = actionImage;
    this.validationView = validationView;
    this.labelText = labelText;
    this.inputField = inputField;
    this.hintText = hintText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
