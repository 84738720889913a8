package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TextPairBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout whatsIncludedInOfferLayout;

  @NonNull
  public final TextView rechargeExpiryDays;

  @NonNull
  public final TextView title;

  /**
   * whatsIncludedInOfferLayout comes last but has the same type as rootView. Passing them in the wrong order
   * compiles and makes getRoot return the footer.
   */
  public TextPairBinding(@NonNull LinearLayout rootView, @NonNull TextView rechargeExpiryDays,
      @NonNull TextView title, @NonNull LinearLayout whatsIncludedInOfferLayout) {
    this.rootView = rootView;
    this.rechargeExpiryDays = rechargeExpiryDays;
    this.title = title;
    this.whatsIncludedInOfferLayout = whatsIncludedInOfferLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
