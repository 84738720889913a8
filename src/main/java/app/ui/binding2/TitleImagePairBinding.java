package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.symetia.android.myt.views.TitleSubtitleWithLeftRightImageView;

public final class TitleImagePairBinding implements ViewBinding {
  @NonNull
  public final TitleSubtitleWithLeftRightImageView rootView;

  @NonNull
  public final TitleSubtitleWithLeftRightImageView mobileServiceViewItem;

  /**
   * Both parameters share a type. The first is stored as rootView and returned by getRoot; the
   * second is stored as mobileServiceViewItem.
   */
  public TitleImagePairBinding(@NonNull TitleSubtitleWithLeftRightImageView rootView,
      @NonNull TitleSubtitleWithLeftRightImageView mobileServiceViewItem) {
    this.rootView = rootView;
    this.mobileServiceViewItem = mobileServiceViewItem;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
