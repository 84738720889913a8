/*
 * Holds the views of a service summary under a ConstraintLayout: service name and id, a
 * change-service button, a discount alert view, and three text views for offer amount, next
 * recharge date and days left. Only the constructor creates it, so callers gather the views
 * themselves.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.symetia.android.myt.views.ImageDescriptionWithLozengesAndCTAView;
import com.symetia.designsystem.buttons.ActionButton;

public final class ImageDescriptionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ActionButton changeServiceButton;

  @NonNull
  public final ImageDescriptionWithLozengesAndCTAView serviceDiscountAlert;

  @NonNull
  public final TextView caldaDorOfferAmount;

  @NonNull
  public final TextView caldaDorNextRechargeDate;

  @NonNull
  public final TextView caldaDorDaysLeft;

  @NonNull
  public final TextView serviceId;

  @NonNull
  public final TextView serviceName;

  /**
   * Four TextView parameters sit side by side in this order: caldaDorAmountTitle,
   * caldaDorDaysLeft, caldaDorNextRechargeDate, caldaDorOfferAmount. A swap compiles but fills the
   * wrong field; caldaDorAmountTitle and divider are kept in no field.
   */
  public ImageDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView caldaDorAmountTitle, @NonNull TextView caldaDorDaysLeft,
      @NonNull TextView caldaDorNextRechargeDate, @NonNull TextView caldaDorOfferAmount,
      @NonNull ActionButton changeServiceButton, @NonNull View divider,
      @NonNull ImageDescriptionWithLozengesAndCTAView serviceDiscountAlert,
      @NonNull TextView serviceId, @NonNull TextView serviceName) {
    this.rootView = rootView;
    this.caldaDorDaysLeft = caldaDorDaysLeft;
    this.caldaDorNextRechargeDate = caldaDorNextRechargeDate;
    this.caldaDorOfferAmount = caldaDorOfferAmount;
    this.changeServiceButton = changeServiceButton;
    this.serviceDiscountAlert = serviceDiscountAlert;
    this.serviceId = serviceId;
    this.serviceName = serviceName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
