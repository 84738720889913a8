package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.symetia.android.myt.views.ImageDescriptionWithLozengesAndCTAView;
import com.symetia.designsystem.buttons.ActionButton;

public final class ImageDescriptionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ActionButton button;

  @NonNull
  public final ImageDescriptionWithLozengesAndCTAView imageDescriptionWithLozengeCTAView;

  @NonNull
  public final TextView leftCaption;

  @NonNull
  public final TextView leftElement;

  @NonNull
  public final TextView leftLighterDescription;

  @NonNull
  public final TextView subLeftElement;

  @NonNull
  public final TextView topSubHeading;

  /**
   * Fields are filled by position, not by parameter name. title becomes leftLighterDescription,
   * secondDataUsed becomes leftElement and rightHeading becomes leftCaption. titleRightText
   * becomes subLeftElement and usedKB becomes topSubHeading, so callers must pass views in this
   * order.
   */
  public ImageDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView imagePlan, @NonNull TextView title, @NonNull TextView secondDataUsed,
      @NonNull TextView rightHeading, @NonNull ActionButton button, @NonNull View dataUsed,
      @NonNull ImageDescriptionWithLozengesAndCTAView imageDescriptionWithLozengeCTAView,
      @NonNull TextView titleRightText, @NonNull TextView usedKB) {
    this.rootView = rootView;
    this.leftLighterDescription = title;
    this.leftElement = secondDataUsed;
    this.leftCaption = rightHeading;
    this.button = button;
    this.imageDescriptionWithLozengeCTAView = imageDescriptionWithLozengeCTAView;
    this.subLeftElement = titleRightText;
    this.topSubHeading = usedKB;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
