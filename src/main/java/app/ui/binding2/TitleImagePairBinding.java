package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.symetia.android.myt.views.TitleSubtitleWithLeftRightImageView;

public final class TitleImagePairBinding implements ViewBinding {
  @NonNull
  public final TitleSubtitleWithLeftRightImageView rootView;

  @NonNull
  public final TitleSubtitleWithLeftRightImageView secondView;

  /**
   * Both parameters share a type. The first is stored as rootView and returned by getRoot; the
   * second is stored as secondView.
   */
  public TitleImagePairBinding(@NonNull TitleSubtitleWithLeftRightImageView rootView,
      @NonNull TitleSubtitleWithLeftRightImageView secondView) {
    this.rootView = rootView;
    this.secondView = secondView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
