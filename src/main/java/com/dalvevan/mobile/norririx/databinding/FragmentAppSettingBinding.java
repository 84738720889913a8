/*
 * Holds the single switch-with-subtitle view of the fragment_app_setting layout, whose root is a
 * LinearLayout. inflate builds the layout detached, adds it to a parent on request, and passes the
 * root to bind. bind throws if the switch view cannot be found.
 */
package com.dalvevan.mobile.norririx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvevan.mobile.norririx.R;
import com.symetia.android.myt.views.SwitchWithSubTitleView;

public final class FragmentAppSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SwitchWithSubTitleView appLockPermissionView;

  public FragmentAppSettingBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchWithSubTitleView appLockPermissionView) {
    this.rootView = rootView;
    this.appLockPermissionView = appLockPermissionView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated detached. Attaching is done only by the check below, so the view is
    // not added twice.
    View root = inflater.inflate(R.layout.fragment_app_setting, parent, false);
    // Requires a non-null parent when true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppSettingBinding bind(@NonNull View rootView) {
    int id;
    // The block has one lookup, so any failure here reports appLockPermissionView.
    missingId: {
      id = R.id.appLockPermissionView;
      SwitchWithSubTitleView appLockPermissionView = rootView.findViewById(id);
      if (appLockPermissionView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new FragmentAppSettingBinding((LinearLayout) rootView,
          appLockPermissionView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
