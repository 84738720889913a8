/*
 * Binds a saved-payment-methods layout inside a ScrollView: an add button, an empty-state icon and
 * text, a header and a RecyclerView of saved methods. inflate builds
 * fragment_subscription_payment_method_layout and passes it to bind. bind looks up the five
 * children by id and stops with an exception at the first one missing. It then calls the
 * constructor, and getRoot returns the ScrollView.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.symetia.designsystem.buttons.ActionButton;
import com.dalvevan.mobile.norririx.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

public final class ScrollRecyclerActionBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final ActionButton addPaymentMethod;

  @NonNull
  public final ImageView noPaymentIcon;

  @NonNull
  public final TextView noPaymentText;

  @NonNull
  public final TextView savedPaymentHeader;

  @NonNull
  public final RecyclerView savedPaymentMethodRecyclerview;

  /**
   * Parameters are positional: the ScrollView root, then addPaymentMethod, with
   * savedPaymentMethodRecyclerview last.
   */
  public ScrollRecyclerActionBinding(@NonNull ScrollView rootView,
      @NonNull ActionButton addPaymentMethod, @NonNull ImageView noPaymentIcon,
      @NonNull TextView noPaymentText, @NonNull TextView savedPaymentHeader, @NonNull RecyclerView savedPaymentMethodRecyclerview) {
    this.rootView = rootView;
    this.addPaymentMethod = addPaymentMethod;
    this.noPaymentIcon = noPaymentIcon;
    this.noPaymentText = noPaymentText;
    this.savedPaymentHeader = savedPaymentHeader;
    this.savedPaymentMethodRecyclerview = savedPaymentMethodRecyclerview;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollRecyclerActionBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment; the caller adds the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollRecyclerActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; attachment happens through addView only
    // when it is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_subscription_payment_method_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollRecyclerActionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id before searching. Example: if noPaymentIcon is missing,
    // addPaymentMethod succeeds, id becomes R.id.noPaymentIcon, the break fires and the message
    // names that id; noPaymentText and the later views are not looked up.
    missingId: {
      id = R.id.addPaymentMethod;
      ActionButton addPaymentMethod = rootView.findViewById(id);
      if (addPaymentMethod == null) {
        break missingId;
      }

      id = R.id.noPaymentIcon;
      ImageView noPaymentIcon = rootView.findViewById(id);
      if (noPaymentIcon == null) {
        break missingId;
      }

      id = R.id.noPaymentText;
      TextView noPaymentText = rootView.findViewById(id);
      if (noPaymentText == null) {
        break missingId;
      }

      id = R.id.savedPaymentHeader;
      TextView savedPaymentHeader = rootView.findViewById(id);
      if (savedPaymentHeader == null) {
        break missingId;
      }

      id = R.id.savedPaymentMethodRecyclerview;
      RecyclerView savedPaymentMethodRecyclerview = rootView.findViewById(id);
      if (savedPaymentMethodRecyclerview == null) {
        break missingId;
      }

      // Arguments go in constructor order; the root view must be a ScrollView or the cast throws
      // ClassCastException.
      return new ScrollRecyclerActionBinding((ScrollView) rootView,
          addPaymentMethod,
          noPaymentIcon,
          noPaymentText,
          savedPaymentHeader,
          savedPaymentMethodRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
