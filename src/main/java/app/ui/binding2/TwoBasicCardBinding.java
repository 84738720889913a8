package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.symetia.android.myt.views.BasicMYTCardViewTemplate;

public final class TwoBasicCardBinding implements ViewBinding {
  @NonNull
  public final BasicMYTCardViewTemplate rootView;

  @NonNull
  public final BasicMYTCardViewTemplate secondCardView;

  /**
   * rootView is the card returned by getRoot. secondCardView is a second card of the same type,
   * kept beside it.
   */
  public TwoBasicCardBinding(@NonNull BasicMYTCardViewTemplate rootView,
      @NonNull BasicMYTCardViewTemplate secondCardView) {
    this.rootView = rootView;
    this.secondCardView = secondCardView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
