/*
 * Bundles the ten child views of one alert row with their root, so callers reach them through
 * fields instead of repeated lookups. The constructor only stores its arguments, with no lookup or
 * null check, so each field is exactly what the caller passed.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.symetia.designsystem.views.IconImageView;
import com.symetia.designsystem.views.LeftIconDivider;
import com.symetia.designsystem.views.LozengeView;

/**
 * Holds the views of one alert row. getRoot() returns rootView, which is the LinearLayout passed first
 * to the constructor.
 */
public final class AlertItemBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final Barrier barrierValue;

  public final LeftIconDivider divider;

  public final ConstraintLayout drillDownRowVariantContainer;

  public final IconImageView iconView;

  public final Barrier topBarrier;

  public final LozengeView lozengeView;

  public final IconImageView trailingIcon;

  public final TextView subtitleText;

  public final TextView titleText;

  public final TextView valueText;

  /**
   * Several parameters share a type: barrierValue and topBarrier are Barrier, iconView and
   * trailingIcon are IconImageView, and subtitleText, titleText and valueText are TextView. A swap
   * inside any of these groups compiles and only shows up on screen.
   */
  public AlertItemBinding(LinearLayout rootView, Barrier barrierValue,
      LeftIconDivider divider, ConstraintLayout drillDownRowVariantContainer,
      IconImageView iconView, Barrier topBarrier,
      LozengeView lozengeView, IconImageView trailingIcon,
      TextView subtitleText, TextView titleText, TextView valueText) {
    this.rootView = rootView;
    this.barrierValue = barrierValue;
    this.divider = divider;
    this.drillDownRowVariantContainer = drillDownRowVariantContainer;
    this.iconView = iconView;
    this.topBarrier = topBarrier;
    this.lozengeView = lozengeView;
    this.trailingIcon = trailingIcon;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
