package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.symetia.android.myt.views.BasicMYTCardViewTemplate;

public final class TwoBasicCardBinding implements ViewBinding {
  @NonNull
  public final BasicMYTCardViewTemplate rootView;

  @NonNull
  public final BasicMYTCardViewTemplate secondCard;

  /**
   * rootView is the card returned by getRoot. secondCard is a second card of the same type,
   * kept beside it.
   */
  public TwoBasicCardBinding(@NonNull BasicMYTCardViewTemplate rootView,
      @NonNull BasicMYTCardViewTemplate secondCard) {
    this.rootView = rootView;
    this.secondCard = secondCard;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
