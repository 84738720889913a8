/*
 * Binds a LinearLayout holding a sign-in button and a message. bind finds both children by id and
 * constructs the binding, throwing with the resource name of the first one missing.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dalvevan.mobile.norririx.R;
import com.symetia.designsystem.buttons.ActionButton;

public final class SignInButtonMessageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ActionButton signInButton;

  @NonNull
  public final TextView signInMessage;

  public SignInButtonMessageBinding(@NonNull LinearLayout rootView,
      @NonNull ActionButton signInButton, @NonNull TextView signInMessage) {
    this.rootView = rootView;
    this.signInButton = signInButton;
    this.signInMessage = signInMessage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * signInButton is checked before signInMessage, so when both are absent the error names
   * signInButton. The root must be a LinearLayout for the cast in the return.
   */
  @NonNull
  public static SignInButtonMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.signInButton;
      ActionButton signInButton = rootView.findViewById(id);
      if (signInButton == null) {
        break missingId;
      }

      id = R.id.signInMessage;
      TextView signInMessage = rootView.findViewById(id);
      if (signInMessage == null) {
        break missingId;
      }

      return new SignInButtonMessageBinding((LinearLayout) rootView, signInButton, signInMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
