/*
 * Holds the two title-subtitle rows of a layout whose root is a LinearLayout. With no inflate
 * methods, callers pass an already inflated view to bind. bind finds both rows in order and throws
 * with the name of the first one missing.
 */
package com.dalvevan.mobile.norririx.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dalvevan.mobile.norririx.R;
import com.symetia.android.myt.views.TitleSubtitleWithLeftRightImageView;

public final class FragmentSignInDetailBinding implements ViewBinding {
  /**
   * Filled by casting the view passed to bind to LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TitleSubtitleWithLeftRightImageView changePasswordDetails;

  @NonNull
  public final TitleSubtitleWithLeftRightImageView userName;

  public FragmentSignInDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TitleSubtitleWithLeftRightImageView changePasswordDetails,
      @NonNull TitleSubtitleWithLeftRightImageView userName) {
    this.rootView = rootView;
    this.changePasswordDetails = changePasswordDetails;
    this.userName = userName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignInDetailBinding bind(@NonNull View rootView) {
    int id;
    // id holds the ID being searched, so a break reports it. With changePasswordDetails missing,
    // userName is never searched and only changePasswordDetails is named.
    missingId: {
      id = R.id.changePasswordDetails;
      TitleSubtitleWithLeftRightImageView changePasswordDetails = rootView.findViewById(id);
      if (changePasswordDetails == null) {
        break missingId;
      }

      id = R.id.userName;
      TitleSubtitleWithLeftRightImageView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      // Runs only after both rows are found. A root that is not a LinearLayout fails the cast.
      return new FragmentSignInDetailBinding((LinearLayout) rootView,
          changePasswordDetails,
          userName);
    }
    // getResourceName gives the missing ID's package:type/entry name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
