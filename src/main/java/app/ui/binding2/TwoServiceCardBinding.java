package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.symetia.android.myt.views.ServiceMYTCardView;

public final class TwoServiceCardBinding implements ViewBinding {
  @NonNull
  public final ServiceMYTCardView rootView;

  @NonNull
  public final ServiceMYTCardView secondCard;

  /**
   * The first card is the root returned by getRoot. secondCard has the same type, so argument
   * order decides which is which.
   */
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
}
