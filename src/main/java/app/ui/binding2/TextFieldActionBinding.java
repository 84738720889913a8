/*
 * Holds the views of a SIM activation form under a LinearLayout: an activate button, a description
 * text and a SIM number text field. Only the constructor creates it; getRoot returns the
 * LinearLayout, and the title view passed in is kept in no field.
 */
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
  public final ActionButton activateButton;

  @NonNull
  public final TextField simNumberTf;

  @NonNull
  public final TextView activateSimDescription;

  /**
   * activateSimDescription and activateSimTitle are adjacent TextView parameters, activateSimDescription first. Swapping them compiles but
   * makes the activateSimDescription field point at the activateSimTitle view.
   */
  public TextFieldActionBinding(@NonNull LinearLayout rootView,
      @NonNull ActionButton activateButton, @NonNull TextView activateSimDescription,
      @NonNull TextView activateSimTitle, @NonNull TextField simNumberTf) {
    // Each field takes its same-named argument, so line order carries no meaning.
    this.rootView = rootView;
    this.activateButton = activateButton;
    this.activateSimDescription = activateSimDescription;
    this.simNumberTf = simNumberTf;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
