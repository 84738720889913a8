package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.symetia.android.myt.views.TitleSubtitleWithLeftRightImageView;

/**
 * The root and twvWithImage share one view type. Only the field name says which is the outermost
 * view returned by getRoot.
 */
public final class TitleImageRootBinding implements ViewBinding {
  @NonNull
  public final TitleSubtitleWithLeftRightImageView rootView;

  @NonNull
  public final TitleSubtitleWithLeftRightImageView twvWithImage;

  public TitleImageRootBinding(@NonNull TitleSubtitleWithLeftRightImageView rootView,
      @NonNull TitleSubtitleWithLeftRightImageView twvWithImage) {
    this.rootView = rootView;
    this.twvWithImage = twvWithImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
