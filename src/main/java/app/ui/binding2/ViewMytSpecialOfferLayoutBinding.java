/*
 * Holds the two text views of the view_myt_special_offer_layout layout, whose root is a
 * LinearLayout. inflate creates the layout detached, attaches it only on request, and passes the
 * root to bind. bind looks up both views in order and throws naming the first one missing.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvevan.mobile.norririx.R;

public final class ViewMytSpecialOfferLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView discountMessage;

  @NonNull
  public final TextView offerDataPrice;

  public ViewMytSpecialOfferLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView discountMessage,
      @NonNull TextView offerDataPrice) {
    this.rootView = rootView;
    this.discountMessage = discountMessage;
    this.offerDataPrice = offerDataPrice;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMytSpecialOfferLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the layout comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMytSpecialOfferLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated without attaching. A given parent only supplies layout params to the
    // root.
    View root = inflater.inflate(R.layout.view_myt_special_offer_layout, parent, false);
    // attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMytSpecialOfferLayoutBinding bind(@NonNull View rootView) {
    int id;
    // If discountMessage is missing, the break fires before offerDataPrice is searched. Only
    // discountMessage is reported, even when both are absent.
    missingId: {
      id = R.id.discountMessage;
      TextView discountMessage = rootView.findViewById(id);
      if (discountMessage == null) {
        break missingId;
      }

      id = R.id.offerDataPrice;
      TextView offerDataPrice = rootView.findViewById(id);
      if (offerDataPrice == null) {
        break missingId;
      }

      // Reached only after both lookups succeed. A root that is not a LinearLayout fails this
      // cast.
      return new ViewMytSpecialOfferLayoutBinding((LinearLayout) rootView,
          discountMessage,
          offerDataPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
