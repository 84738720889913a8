/*
 * Collects the views of a sign-in form under a RelativeLayout: footer, title and subtitle, email
 * input and its layout, a back button, a scroll view, a RecyclerView of forgot options and a
 * nested title-subtitle-list binding. Only the constructor builds it; it takes thirteen arguments
 * and stores ten.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvevan.mobile.norririx.views.SignInFooter;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class SignInFormBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final SignInFooter footerLayout;

  @NonNull
  public final TextInputEditText inputEmail;

  @NonNull
  public final TextInputLayout inputLayoutEmail;

  @NonNull
  public final FloatingActionButton backButton;

  @NonNull
  public final RecyclerView rvForgotOptions;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Filled from the constructor parameter named binder.
   */
  @NonNull
  public final TitleSubtitleListBinding signInComplete;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * titleText, messageText and subtitleText are adjacent TextView parameters in that order; a swap
   * compiles but binds the wrong text to a field.
   */
  public SignInFormBinding(@NonNull RelativeLayout rootView,
      @NonNull SignInFooter footerLayout, @NonNull ConstraintLayout container,
      @NonNull TextView countryCode, @NonNull TitleSubtitleListBinding binder,
      @NonNull RecyclerView rvForgotOptions, @NonNull TextView titleText,
      @NonNull TextView messageText, @NonNull TextView subtitleText,
      @NonNull TextInputLayout inputLayoutEmail, @NonNull TextInputEditText inputEmail,
      @NonNull FloatingActionButton backButton, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.footerLayout = footerLayout;
    this.signInComplete = binder;
    this.rvForgotOptions = rvForgotOptions;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.inputLayoutEmail = inputLayoutEmail;
    this.inputEmail = inputEmail;
    this.backButton = backButton;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
