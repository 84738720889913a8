package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.symetia.designsystem.buttons.ActionButton;

public final class ScrollRecyclerActionBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final ActionButton addPaymentMethod;

  @NonNull
  public final RecyclerView savedPaymentMethodRecyclerview;

  /**
   * Parameters are positional: the ScrollView root, then addPaymentMethod, with savedPaymentMethodRecyclerview last.
   * Only these three are stored as fields.
   */
  public ScrollRecyclerActionBinding(@NonNull ScrollView rootView,
      @NonNull ActionButton addPaymentMethod, @NonNull ImageView noPaymentIcon,
      @NonNull TextView noPaymentText, @NonNull TextView savedPaymentHeader, @NonNull RecyclerView savedPaymentMethodRecyclerview) {
    this.rootView = rootView;
    this.addPaymentMethod = addPaymentMethod;
    this.savedPaymentMethodRecyclerview = savedPaymentMethodRecyclerview;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
