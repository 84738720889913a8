/*
 * Holds the views of a row built around a radio button: a title and detail text, a content
 * ConstraintLayout, a bottom Barrier, a divider and an inner LinearLayout. rootView is the view
 * getRoot() returns, and the constructor stores each argument unchecked.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.symetia.designsystem.views.LeftIconDivider;

public final class RadioRowBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final LeftIconDivider divider;

  public final ConstraintLayout contentLayout;

  public final TextView titleText;

  public final AppCompatRadioButton radioButton;

  public final LinearLayout rootLayout;

  public final TextView detailText;

  public final Barrier bottomBarrier;

  /**
   * rootView and rootLayout are both LinearLayout, and titleText and detailText are both
   * TextView. Keep this exact argument order at every call site, because a swap still compiles.
   */
  public RadioRowBinding(LinearLayout rootView, LeftIconDivider divider,
      ConstraintLayout contentLayout, TextView titleText,
      AppCompatRadioButton radioButton, LinearLayout rootLayout,
      TextView detailText, Barrier bottomBarrier) {
    this.rootView = rootView;
    this.divider = divider;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.radioButton = radioButton;
    this.rootLayout = rootLayout;
    this.detailText = detailText;
    this.bottomBarrier = bottomBarrier;
  }

  @Override
  public View getRoot() {
    // Returns rootView, never rootLayout, so the first LinearLayout argument decides which view a
    // caller attaches.
    return rootView;
  }
}
