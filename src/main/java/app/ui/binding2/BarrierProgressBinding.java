/*
 * Exposes the parts of a modal-style ConstraintLayout screen: a leading image, a content frame, a
 * title, a cancel-style action button, a trailing image and a separator. Instances come only from
 * the constructor, which receives twelve views including the root and keeps seven of them, the
 * root among them.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.symetia.android.myt.views.ProgressWrapperView;
import com.symetia.designsystem.buttons.ActionButton;

public final class BarrierProgressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ActionButton actionButton;

  @NonNull
  public final ImageView endImage;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView titleText;

  /**
   * separator is typed as a plain View, unlike the two Barrier parameters. Only View methods are
   * available on it without a cast.
   */
  @NonNull
  public final View separator;

  /**
   * Parameter names differ from field names: back becomes iconImage, close becomes endImage,
   * cancelButton becomes actionButton, baseModalTitle becomes titleText and baseContentFrame
   * becomes frameLayout.
   */
  public BarrierProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull FrameLayout baseContentFrame,
      @NonNull TextView baseModalTitle, @NonNull ActionButton cancelButton,
      @NonNull ImageView close, @NonNull ConstraintLayout container,
      @NonNull FrameLayout fragmentFrame, @NonNull Barrier leftButtonBarrier,
      @NonNull ProgressWrapperView progressBarFragment, @NonNull View separator,
      @NonNull Barrier separatorBarrier) {
    this.rootView = rootView;
    this.iconImage = back;
    this.frameLayout = baseContentFrame;
    this.titleText = baseModalTitle;
    this.actionButton = cancelButton;
    this.endImage = close;
    this.separator = separator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
