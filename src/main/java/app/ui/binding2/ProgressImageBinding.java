/*
 * Exposes four views of a modal-style ConstraintLayout screen, a leading image, a content frame, a
 * title and a trailing image, plus the root returned by getRoot. Only the constructor builds it;
 * it receives ten views and keeps five.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.symetia.android.myt.views.ProgressWrapperView;

public final class ProgressImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView endImage;

  /**
   * ConstraintLayout, FrameLayout and ImageView each repeat, so argument order must match exactly.
   */
  public ProgressImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull FrameLayout baseContentFrame,
      @NonNull TextView baseModalTitle, @NonNull ConstraintLayout container,
      @NonNull ConstraintLayout contentArea, @NonNull ImageView controller,
      @NonNull FrameLayout fragmentFrame,
      @NonNull ProgressWrapperView progressBarFragment, @NonNull View translucentArea) {
    // Field names differ from parameters: back becomes iconImage, controller becomes endImage,
    // baseModalTitle becomes titleText and baseContentFrame becomes frameLayout.
    this.rootView = rootView;
    this.iconImage = back;
    this.frameLayout = baseContentFrame;
    this.titleText = baseModalTitle;
    this.endImage = controller;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
