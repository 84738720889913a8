package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.symetia.designsystem.buttons.ActionButton;
import com.symetia.designsystem.textfields.TextField;

public final class TextFieldActionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ActionButton actionButton;

  @NonNull
  public final TextField textField;

  @NonNull
  public final TextView title;

  /**
   * title and subtitle are adjacent TextView parameters, title first. Swapping them compiles but
   * makes the title field point at the subtitle view.
   */
  public TextFieldActionBinding(@NonNull LinearLayout rootView,
      @NonNull ActionButton actionButton, @NonNull TextView title,
      @NonNull TextView subtitle, @NonNull TextField textField) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.title = title;
    this.textField = textField;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
