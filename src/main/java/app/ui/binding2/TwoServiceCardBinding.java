/*
 * Binds the two_service_card layout, whose root is a ServiceMYTCardView. inflate creates the view
 * and calls bind, which wraps the root without any id lookup.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.symetia.android.myt.views.ServiceMYTCardView;
import com.dalvevan.mobile.norririx.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

public final class TwoServiceCardBinding implements ViewBinding {
  @NonNull
  public final ServiceMYTCardView rootView;

  @NonNull
  public final ServiceMYTCardView secondCard;

  public TwoServiceCardBinding(@NonNull ServiceMYTCardView rootView,
      @NonNull ServiceMYTCardView secondCard) {
    this.rootView = rootView;
    this.secondCard = secondCard;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoServiceCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwoServiceCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent true requires a non-null parent, because attachment is the addView call
    // below.
    View root = inflater.inflate(R.layout.two_service_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoServiceCardBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The same root is passed for both parameters, so rootView and secondCard are one object; a
    // root of another type throws ClassCastException.
    return new TwoServiceCardBinding((ServiceMYTCardView) rootView, (ServiceMYTCardView) rootView);
  }
}
