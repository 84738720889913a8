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
  public final ImageView imageFirstProgress;

  @NonNull
  public final FrameLayout flProgressContainerTabParent;

  @NonNull
  public final TextView tvUsageAlertMessage;

  @NonNull
  public final ImageView imageDetailsButton;

  /**
   * Fields bind by position, not by parameter name: flProgressContainerTab is stored as
   * imageFirstProgress. ConstraintLayout, FrameLayout and ImageView each repeat, so argument order
   * must match exactly.
   */
  public ProgressImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView flProgressContainerTab, @NonNull FrameLayout flProgressContainerTabParent,
      @NonNull TextView tvUsageAlertMessage, @NonNull ConstraintLayout flProgressContainerTabRoot,
      @NonNull ConstraintLayout iconPlayCard, @NonNull ImageView imageDetailsButton,
      @NonNull FrameLayout progressWrapperContainer,
      @NonNull ProgressWrapperView progressWrapperHolder, @NonNull View progressWrapperView) {
    this.rootView = rootView;
    this.imageFirstProgress = flProgressContainerTab;
    this.flProgressContainerTabParent = flProgressContainerTabParent;
    this.tvUsageAlertMessage = tvUsageAlertMessage;
    this.imageDetailsButton = imageDetailsButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
