/*
 * Holds typed references to the nine required views of the recharge_history_item layout, whose
 * root is a ConstraintLayout. The three-argument inflate builds the item detached, adds it to a
 * parent only on request, and hands the root to bind. bind looks up each view in field order and
 * either returns a complete binding or throws naming the first ID missing.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvevan.mobile.norririx.R;
import com.symetia.designsystem.buttons.ActionButton;

public final class RechargeHistoryItemBinding implements ViewBinding {
  /**
   * Item root, filled by bind casting the view it is given to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView expiredDateInfo;

  @NonNull
  public final TextView monthHeader;

  @NonNull
  public final ImageView paymentMethodIcon;

  @NonNull
  public final TextView paymentMethodInfo;

  @NonNull
  public final TextView paymentMethodUnavailable;

  @NonNull
  public final ActionButton receiptBtn;

  @NonNull
  public final ActionButton taxInvoiceBtn;

  @NonNull
  public final TextView tvDisclaimerAlert;

  public RechargeHistoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView amount,
      @NonNull TextView expiredDateInfo,
      @NonNull TextView monthHeader,
      @NonNull ImageView paymentMethodIcon,
      @NonNull TextView paymentMethodInfo,
      @NonNull TextView paymentMethodUnavailable,
      @NonNull ActionButton receiptBtn,
      @NonNull ActionButton taxInvoiceBtn,
      @NonNull TextView tvDisclaimerAlert) {
    this.rootView = rootView;
    this.amount = amount;
    this.expiredDateInfo = expiredDateInfo;
    this.monthHeader = monthHeader;
    this.paymentMethodIcon = paymentMethodIcon;
    this.paymentMethodInfo = paymentMethodInfo;
    this.paymentMethodUnavailable = paymentMethodUnavailable;
    this.receiptBtn = receiptBtn;
    this.taxInvoiceBtn = taxInvoiceBtn;
    this.tvDisclaimerAlert = tvDisclaimerAlert;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RechargeHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the item is detached and its root gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RechargeHistoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The item is inflated detached even when a parent is given. The parent only supplies layout
    // params, and attaching is left to the check below.
    View root = inflater.inflate(R.layout.recharge_history_item, parent, false);
    // Needs a non-null parent when true, because a null parent makes addView throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RechargeHistoryItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so a break leaves the failed ID there. With
    // receiptBtn missing, the six earlier lookups succeed and the break fires. taxInvoiceBtn and
    // tvDisclaimerAlert are never searched, and receiptBtn alone is reported.
    missingId: {
      id = R.id.amount;
      TextView amount = rootView.findViewById(id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.expiredDateInfo;
      TextView expiredDateInfo = rootView.findViewById(id);
      if (expiredDateInfo == null) {
        break missingId;
      }

      id = R.id.monthHeader;
      TextView monthHeader = rootView.findViewById(id);
      if (monthHeader == null) {
        break missingId;
      }

      id = R.id.paymentMethodIcon;
      ImageView paymentMethodIcon = rootView.findViewById(id);
      if (paymentMethodIcon == null) {
        break missingId;
      }

      id = R.id.paymentMethodInfo;
      TextView paymentMethodInfo = rootView.findViewById(id);
      if (paymentMethodInfo == null) {
        break missingId;
      }

      id = R.id.paymentMethodUnavailable;
      TextView paymentMethodUnavailable = rootView.findViewById(id);
      if (paymentMethodUnavailable == null) {
        break missingId;
      }

      id = R.id.receiptBtn;
      ActionButton receiptBtn = rootView.findViewById(id);
      if (receiptBtn == null) {
        break missingId;
      }

      id = R.id.taxInvoiceBtn;
      ActionButton taxInvoiceBtn = rootView.findViewById(id);
      if (taxInvoiceBtn == null) {
        break missingId;
      }

      id = R.id.tvDisclaimerAlert;
      TextView tvDisclaimerAlert = rootView.findViewById(id);
      if (tvDisclaimerAlert == null) {
        break missingId;
      }

      // Reached only when all nine views exist. A root that is not a ConstraintLayout fails this
      // cast with ClassCastException.
      return new RechargeHistoryItemBinding((ConstraintLayout) rootView,
          amount,
          expiredDateInfo,
          monthHeader,
          paymentMethodIcon,
          paymentMethodInfo,
          paymentMethodUnavailable,
          receiptBtn,
          taxInvoiceBtn,
          tvDisclaimerAlert);
    }
    // Turns the stored numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
