/*
 * Holds typed references to the twelve required views of the fragment_manage_calda_dor layout,
 * whose root is a LinearLayout. The one-argument inflate delegates to the three-argument form,
 * which inflates without attaching, adds the root to a parent if asked, and passes the root to
 * bind. bind searches the root's tree for each view in field order. It either builds the binding
 * from all of them or throws a NullPointerException naming the first ID it could not find.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvevan.mobile.norririx.R;
import com.symetia.android.myt.views.LastUpdatedStatusView;
import com.symetia.android.myt.views.SymetiaSwipeToRefreshLayout;
import com.symetia.designsystem.buttons.ActionButton;

public final class FragmentManageCaldaDorBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind fills it by casting the view it is given to LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LastUpdatedStatusView caldaDorLastUpdatedView;

  @NonNull
  public final ActionButton changeServiceButton;

  @NonNull
  public final TextView discountInfo;

  @NonNull
  public final SymetiaSwipeToRefreshLayout innerRefreshLayout;

  @NonNull
  public final View otherRechargesDivider;

  @NonNull
  public final LinearLayout otherRechargesLayout;

  @NonNull
  public final TextView otherRechargesTitle;

  @NonNull
  public final TextView serviceId;

  @NonNull
  public final TextView serviceTitle;

  @NonNull
  public final LinearLayout specialOffersLayout;

  @NonNull
  public final TextView specialOffersTitle;

  public FragmentManageCaldaDorBinding(@NonNull LinearLayout rootView,
      @NonNull LastUpdatedStatusView caldaDorLastUpdatedView,
      @NonNull ActionButton changeServiceButton,
      @NonNull TextView discountInfo,
      @NonNull SymetiaSwipeToRefreshLayout innerRefreshLayout,
      @NonNull View otherRechargesDivider,
      @NonNull LinearLayout otherRechargesLayout,
      @NonNull TextView otherRechargesTitle,
      @NonNull TextView serviceId,
      @NonNull TextView serviceTitle,
      @NonNull LinearLayout specialOffersLayout,
      @NonNull TextView specialOffersTitle) {
    this.rootView = rootView;
    this.caldaDorLastUpdatedView = caldaDorLastUpdatedView;
    this.changeServiceButton = changeServiceButton;
    this.discountInfo = discountInfo;
    this.innerRefreshLayout = innerRefreshLayout;
    this.otherRechargesDivider = otherRechargesDivider;
    this.otherRechargesLayout = otherRechargesLayout;
    this.otherRechargesTitle = otherRechargesTitle;
    this.serviceId = serviceId;
    this.serviceTitle = serviceTitle;
    this.specialOffersLayout = specialOffersLayout;
    this.specialOffersTitle = specialOffersTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManageCaldaDorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no parent-derived layout params for the root, and the
    // root stays unattached until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManageCaldaDorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater generate layout params from that
    // parent without adding the root. Adding happens below only when asked, so the view is not
    // attached twice.
    View root = inflater.inflate(R.layout.fragment_manage_calda_dor, parent, false);
    // attachToParent requires a non-null parent. With null, parent.addView throws a
    // NullPointerException after inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManageCaldaDorBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search, so when a break leaves this block it still holds the
    // failed ID. If serviceId were absent, the first seven lookups succeed and the break fires at
    // serviceId. The remaining three are never searched, and only serviceId is reported.
    missingId: {
      id = R.id.caldaDorLastUpdatedView;
      LastUpdatedStatusView caldaDorLastUpdatedView = rootView.findViewById(id);
      if (caldaDorLastUpdatedView == null) {
        break missingId;
      }

      id = R.id.changeServiceButton;
      ActionButton changeServiceButton = rootView.findViewById(id);
      if (changeServiceButton == null) {
        break missingId;
      }

      id = R.id.discountInfo;
      TextView discountInfo = rootView.findViewById(id);
      if (discountInfo == null) {
        break missingId;
      }

      id = R.id.innerRefreshLayout;
      SymetiaSwipeToRefreshLayout innerRefreshLayout = rootView.findViewById(id);
      if (innerRefreshLayout == null) {
        break missingId;
      }

      id = R.id.otherRechargesDivider;
      View otherRechargesDivider = rootView.findViewById(id);
      if (otherRechargesDivider == null) {
        break missingId;
      }

      id = R.id.otherRechargesLayout;
      LinearLayout otherRechargesLayout = rootView.findViewById(id);
      if (otherRechargesLayout == null) {
        break missingId;
      }

      id = R.id.otherRechargesTitle;
      TextView otherRechargesTitle = rootView.findViewById(id);
      if (otherRechargesTitle == null) {
        break missingId;
      }

      id = R.id.serviceId;
      TextView serviceId = rootView.findViewById(id);
      if (serviceId == null) {
        break missingId;
      }

      id = R.id.serviceTitle;
      TextView serviceTitle = rootView.findViewById(id);
      if (serviceTitle == null) {
        break missingId;
      }

      id = R.id.specialOffersLayout;
      LinearLayout specialOffersLayout = rootView.findViewById(id);
      if (specialOffersLayout == null) {
        break missingId;
      }

      id = R.id.specialOffersTitle;
      TextView specialOffersTitle = rootView.findViewById(id);
      if (specialOffersTitle == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds. A root that is not a LinearLayout throws
      // ClassCastException here instead of the missing-view error.
      return new FragmentManageCaldaDorBinding((LinearLayout) rootView,
          caldaDorLastUpdatedView,
          changeServiceButton,
          discountInfo,
          innerRefreshLayout,
          otherRechargesDivider,
          otherRechargesLayout,
          otherRechargesTitle,
          serviceId,
          serviceTitle,
          specialOffersLayout,
          specialOffersTitle);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message shows
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
