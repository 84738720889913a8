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
  public final ActionButton button;

  @NonNull
  public final ImageView endImage;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final FrameLayout rowEndImageContainer;

  @NonNull
  public final TextView title;

  /**
   * usageTopBarrier is typed as a plain View, unlike the two Barrier parameters. Only View methods
   * are available on it without a cast.
   */
  @NonNull
  public final View usageTopBarrier;

  /**
   * There are twelve positional parameters. ImageView, FrameLayout, ConstraintLayout and Barrier
   * each appear twice, so a swapped pair binds views to the wrong fields.
   */
  public BarrierProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icon, @NonNull FrameLayout rowEndImageContainer,
      @NonNull TextView title, @NonNull ActionButton button, @NonNull ImageView endImage,
      @NonNull ConstraintLayout subtitleGroup, @NonNull FrameLayout usageContainer,
      @NonNull Barrier titleSubtitleBarrier, @NonNull ProgressWrapperView usageProgress,
      @NonNull View usageTopBarrier, @NonNull Barrier usageTopSubtitleBarrier) {
    this.rootView = rootView;
    this.icon = icon;
    this.rowEndImageContainer = rowEndImageContainer;
    this.title = title;
    this.button = button;
    this.endImage = endImage;
    this.usageTopBarrier = usageTopBarrier;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
