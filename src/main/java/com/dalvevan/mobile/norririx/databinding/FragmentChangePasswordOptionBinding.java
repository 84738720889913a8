/*
 * Holds the two option buttons of a layout whose root is a LinearLayout. There is no inflate
 * method, so a view inflated elsewhere must be passed to bind. bind looks up both buttons in order
 * and throws naming the first one missing.
 */
package com.dalvevan.mobile.norririx.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dalvevan.mobile.norririx.R;
import com.symetia.designsystem.buttons.ActionButton;

public final class FragmentChangePasswordOptionBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ActionButton useCurrentPasswordOptionBtn;

  @NonNull
  public final ActionButton useEmailOptionButton;

  public FragmentChangePasswordOptionBinding(@NonNull LinearLayout rootView,
      @NonNull ActionButton useCurrentPasswordOptionBtn,
      @NonNull ActionButton useEmailOptionButton) {
    this.rootView = rootView;
    this.useCurrentPasswordOptionBtn = useCurrentPasswordOptionBtn;
    this.useEmailOptionButton = useEmailOptionButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangePasswordOptionBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search. If useCurrentPasswordOptionBtn is missing, the break fires at
    // once and useEmailOptionButton is never searched.
    missingId: {
      id = R.id.useCurrentPasswordOptionBtn;
      ActionButton useCurrentPasswordOptionBtn = rootView.findViewById(id);
      if (useCurrentPasswordOptionBtn == null) {
        break missingId;
      }

      id = R.id.useEmailOptionButton;
      ActionButton useEmailOptionButton = rootView.findViewById(id);
      if (useEmailOptionButton == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new FragmentChangePasswordOptionBinding((LinearLayout) rootView,
          useCurrentPasswordOptionBtn,
          useEmailOptionButton);
    }
    // Turns the failed numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
