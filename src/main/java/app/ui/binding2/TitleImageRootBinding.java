package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.symetia.android.myt.views.TitleSubtitleWithLeftRightImageView;

/**
 * The root and secondaryView share one view type. Only the field name says which is the outermost
 * view returned by getRoot.
 */
public final class TitleImageRootBinding implements ViewBinding {
  @NonNull
  public final TitleSubtitleWithLeftRightImageView rootView;

  @NonNull
  public final TitleSubtitleWithLeftRightImageView secondaryView;

  public TitleImageRootBinding(@NonNull TitleSubtitleWithLeftRightImageView rootView,
      @NonNull TitleSubtitleWithLeftRightImageView secondaryView) {
    this.rootView = rootView;
    this.secondaryView = secondaryView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
