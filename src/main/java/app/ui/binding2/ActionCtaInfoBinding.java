/*
 * Holds direct references to the views of a card-details layout rooted in a RelativeLayout: a
 * remove button, an error view, a card image, an expiry icon and two text views. Callers reach
 * these views without repeated lookups. There is no bind or inflate here, so the caller must
 * locate each view and pass them in parameter order. getRoot hands back the RelativeLayout for
 * attaching to a parent.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.symetia.android.myt.views.InformationLabelWithCtaView;
import com.symetia.designsystem.buttons.ActionButton;

public final class ActionCtaInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot; the other fields hold the views passed in alongside it.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ActionButton removeCardBtn;

  @NonNull
  public final ConstraintLayout cardDetailsLayout;

  @NonNull
  public final ImageView expiryCardIcon;

  @NonNull
  public final ImageView cardImage;

  @NonNull
  public final InformationLabelWithCtaView removeCardErrorView;

  @NonNull
  public final TextView cardNumber;

  @NonNull
  public final TextView cardExpiryDate;

  /**
   * Parameters are positional and several share a type. Swapping cardExpiryDate with cardNumber, or
   * cardImage with expiryCardIcon, still compiles but binds the wrong view.
   */
  public ActionCtaInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout cardDetailsLayout, @NonNull TextView cardExpiryDate,
      @NonNull ImageView cardImage, @NonNull TextView cardNumber,
      @NonNull LinearLayout container, @NonNull ImageView expiryCardIcon,
      @NonNull ActionButton removeCardBtn, @NonNull InformationLabelWithCtaView removeCardErrorView) {
    // Assignment order differs from parameter order, but each field takes the parameter of the
    // same name, so reordering these lines changes nothing.
    this.rootView = rootView;
    this.removeCardBtn = removeCardBtn;
    this.cardDetailsLayout = cardDetailsLayout;
    this.expiryCardIcon = expiryCardIcon;
    this.cardImage = cardImage;
    this.removeCardErrorView = removeCardErrorView;
    this.cardNumber = cardNumber;
    this.cardExpiryDate = cardExpiryDate;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
