package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.symetia.android.myt.views.InformationLabelWithCtaView;
import com.symetia.designsystem.buttons.ActionButton;

/**
 * Every field is final, so one instance always refers to the same views. If the layout is inflated
 * again, it needs a new binding.
 */
public final class ActionCtaInfoBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ActionButton actionButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView endImage;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final InformationLabelWithCtaView infoLabel;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Parameters are positional and several share a type. Swapping titleText with subtitleText, or
   * iconImage with endImage, still compiles but binds the wrong view.
   */
  public ActionCtaInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView titleText,
      @NonNull ImageView iconImage, @NonNull TextView subtitleText,
      @NonNull LinearLayout ctaLayout, @NonNull ImageView endImage,
      @NonNull ActionButton actionButton, @NonNull InformationLabelWithCtaView infoLabel) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.contentLayout = contentLayout;
    this.endImage = endImage;
    this.iconImage = iconImage;
    this.infoLabel = infoLabel;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
