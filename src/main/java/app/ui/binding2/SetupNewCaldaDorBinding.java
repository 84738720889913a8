/*
 * Holds typed references to the sixteen required views of the setup_new_calda_dor layout, whose
 * root is a swipe-to-refresh layout type. The one-argument inflate forwards to the three-argument
 * one, which inflates detached, adds the root to a parent when asked, and hands it to bind. bind
 * searches for each view in field order and returns a binding only once all sixteen are found.
 * Otherwise it throws a NullPointerException carrying the resource name of the first ID missing.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvevan.mobile.norririx.R;
import com.symetia.android.myt.views.SymetiaSwipeToRefreshLayout;
import com.symetia.designsystem.buttons.ActionButton;

public final class SetupNewCaldaDorBinding implements ViewBinding {
  /**
   * The layout root, typed as the refresh layout because bind casts the view it receives to that
   * type.
   */
  @NonNull
  public final SymetiaSwipeToRefreshLayout rootView;

  @NonNull
  public final ActionButton addCard;

  @NonNull
  public final TextView addPaymentMethodText;

  @NonNull
  public final TextView bonusDataDescription;

  @NonNull
  public final TextView caldaDorAmountTitle;

  @NonNull
  public final TextView caldaDorDays;

  @NonNull
  public final TextView caldaDorOfferAmount;

  @NonNull
  public final TextView caldaDorTextDescription;

  @NonNull
  public final ActionButton confirmAndSet;

  @NonNull
  public final TextView dataPromotionMessage;

  @NonNull
  public final TextView discountMessage;

  @NonNull
  public final TextView editCaldaDor;

  @NonNull
  public final TextView editCard;

  @NonNull
  public final TextView originalDataPrice;

  @NonNull
  public final TextView paymentMethod;

  @NonNull
  public final ImageView paymentMethodIcon;

  @NonNull
  public final TextView paymentMethodText;

  public SetupNewCaldaDorBinding(@NonNull SymetiaSwipeToRefreshLayout rootView,
      @NonNull ActionButton addCard,
      @NonNull TextView addPaymentMethodText,
      @NonNull TextView bonusDataDescription,
      @NonNull TextView caldaDorAmountTitle,
      @NonNull TextView caldaDorDays,
      @NonNull TextView caldaDorOfferAmount,
      @NonNull TextView caldaDorTextDescription,
      @NonNull ActionButton confirmAndSet,
      @NonNull TextView dataPromotionMessage,
      @NonNull TextView discountMessage,
      @NonNull TextView editCaldaDor,
      @NonNull TextView editCard,
      @NonNull TextView originalDataPrice,
      @NonNull TextView paymentMethod,
      @NonNull ImageView paymentMethodIcon,
      @NonNull TextView paymentMethodText) {
    this.rootView = rootView;
    this.addCard = addCard;
    this.addPaymentMethodText = addPaymentMethodText;
    this.bonusDataDescription = bonusDataDescription;
    this.caldaDorAmountTitle = caldaDorAmountTitle;
    this.caldaDorDays = caldaDorDays;
    this.caldaDorOfferAmount = caldaDorOfferAmount;
    this.caldaDorTextDescription = caldaDorTextDescription;
    this.confirmAndSet = confirmAndSet;
    this.dataPromotionMessage = dataPromotionMessage;
    this.discountMessage = discountMessage;
    this.editCaldaDor = editCaldaDor;
    this.editCard = editCard;
    this.originalDataPrice = originalDataPrice;
    this.paymentMethod = paymentMethod;
    this.paymentMethodIcon = paymentMethodIcon;
    this.paymentMethodText = paymentMethodText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SetupNewCaldaDorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without parent-derived layout params, and
    // the caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetupNewCaldaDorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is always false here, so the inflater uses parent only for layout params. Whether the
    // root is added is decided by attachToParent below.
    View root = inflater.inflate(R.layout.setup_new_calda_dor, parent, false);
    if (attachToParent) {
      // A true flag assumes parent is non-null. With a null parent, addView throws a
      // NullPointerException after the layout has been inflated.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetupNewCaldaDorBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each findViewById, so on a break it still holds the failed ID. With
    // editCard missing, the eleven lookups before it succeed and the break fires at the twelfth.
    // The last four are never searched, and only editCard is reported, even if later views are
    // also missing.
    missingId: {
      id = R.id.addCard;
      ActionButton addCard = rootView.findViewById(id);
      if (addCard == null) {
        break missingId;
      }

      id = R.id.addPaymentMethodText;
      TextView addPaymentMethodText = rootView.findViewById(id);
      if (addPaymentMethodText == null) {
        break missingId;
      }

      id = R.id.bonusDataDescription;
      TextView bonusDataDescription = rootView.findViewById(id);
      if (bonusDataDescription == null) {
        break missingId;
      }

      id = R.id.caldaDorAmountTitle;
      TextView caldaDorAmountTitle = rootView.findViewById(id);
      if (caldaDorAmountTitle == null) {
        break missingId;
      }

      id = R.id.caldaDorDays;
      TextView caldaDorDays = rootView.findViewById(id);
      if (caldaDorDays == null) {
        break missingId;
      }

      id = R.id.caldaDorOfferAmount;
      TextView caldaDorOfferAmount = rootView.findViewById(id);
      if (caldaDorOfferAmount == null) {
        break missingId;
      }

      id = R.id.caldaDorTextDescription;
      TextView caldaDorTextDescription = rootView.findViewById(id);
      if (caldaDorTextDescription == null) {
        break missingId;
      }

      id = R.id.confirmAndSet;
      ActionButton confirmAndSet = rootView.findViewById(id);
      if (confirmAndSet == null) {
        break missingId;
      }

      id = R.id.dataPromotionMessage;
      TextView dataPromotionMessage = rootView.findViewById(id);
      if (dataPromotionMessage == null) {
        break missingId;
      }

      id = R.id.discountMessage;
      TextView discountMessage = rootView.findViewById(id);
      if (discountMessage == null) {
        break missingId;
      }

      id = R.id.editCaldaDor;
      TextView editCaldaDor = rootView.findViewById(id);
      if (editCaldaDor == null) {
        break missingId;
      }

      id = R.id.editCard;
      TextView editCard = rootView.findViewById(id);
      if (editCard == null) {
        break missingId;
      }

      id = R.id.originalDataPrice;
      TextView originalDataPrice = rootView.findViewById(id);
      if (originalDataPrice == null) {
        break missingId;
      }

      id = R.id.paymentMethod;
      TextView paymentMethod = rootView.findViewById(id);
      if (paymentMethod == null) {
        break missingId;
      }

      id = R.id.paymentMethodIcon;
      ImageView paymentMethodIcon = rootView.findViewById(id);
      if (paymentMethodIcon == null) {
        break missingId;
      }

      id = R.id.paymentMethodText;
      TextView paymentMethodText = rootView.findViewById(id);
      if (paymentMethodText == null) {
        break missingId;
      }

      // Runs only when all sixteen lookups found a view. The cast throws ClassCastException if the
      // root is not the refresh layout type, even when every child was present.
      return new SetupNewCaldaDorBinding((SymetiaSwipeToRefreshLayout) rootView,
          addCard,
          addPaymentMethodText,
          bonusDataDescription,
          caldaDorAmountTitle,
          caldaDorDays,
          caldaDorOfferAmount,
          caldaDorTextDescription,
          confirmAndSet,
          dataPromotionMessage,
          discountMessage,
          editCaldaDor,
          editCard,
          originalDataPrice,
          paymentMethod,
          paymentMethodIcon,
          paymentMethodText);
    }
    // getResourceName gives the ID's package:type/entry name, so the message identifies the
    // missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
