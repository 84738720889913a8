/*
 * Binds the refresh_status layout: a swipe-to-refresh root around a usage-history RecyclerView, a
 * usage-type label and a last-updated status view. inflate builds the tree and calls bind, which
 * finds three children by id and throws on the first one missing. bind passes the root for both
 * rootView and refreshLayout, so the refreshing layout and the root are one object.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.symetia.android.myt.views.LastUpdatedStatusView;
import com.symetia.android.myt.views.SymetiaSwipeToRefreshLayout;
import com.dalvevan.mobile.norririx.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

public final class RefreshStatusBinding implements ViewBinding {
  @NonNull
  public final SymetiaSwipeToRefreshLayout rootView;

  /**
   * Same instance as rootView when created by bind; a listener set through either field affects
   * the one layout.
   */
  @NonNull
  public final SymetiaSwipeToRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvStrategicPrepaidUsageHistory;

  @NonNull
  public final LastUpdatedStatusView usageHistoryLastUpdatedView;

  @NonNull
  public final TextView tvUsageType;

  public RefreshStatusBinding(@NonNull SymetiaSwipeToRefreshLayout rootView,
      @NonNull SymetiaSwipeToRefreshLayout refreshLayout, @NonNull RecyclerView rvStrategicPrepaidUsageHistory,
      @NonNull TextView tvUsageType, @NonNull LastUpdatedStatusView usageHistoryLastUpdatedView) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvStrategicPrepaidUsageHistory = rvStrategicPrepaidUsageHistory;
    this.usageHistoryLastUpdatedView = usageHistoryLastUpdatedView;
    this.tvUsageType = tvUsageType;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RefreshStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefreshStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is used for layout params only; when attachToParent is true, parent must be non-null
    // for the addView call.
    View root = inflater.inflate(R.layout.refresh_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshStatusBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order: rvStrategicPrepaidUsageHistory, tvUsageType,
    // usageHistoryLastUpdatedView. refreshLayout needs no lookup because it is the root itself.
    missingId: {
      id = R.id.rvStrategicPrepaidUsageHistory;
      RecyclerView rvStrategicPrepaidUsageHistory = rootView.findViewById(id);
      if (rvStrategicPrepaidUsageHistory == null) {
        break missingId;
      }

      id = R.id.tvUsageType;
      TextView tvUsageType = rootView.findViewById(id);
      if (tvUsageType == null) {
        break missingId;
      }

      id = R.id.usageHistoryLastUpdatedView;
      LastUpdatedStatusView usageHistoryLastUpdatedView = rootView.findViewById(id);
      if (usageHistoryLastUpdatedView == null) {
        break missingId;
      }

      // The cast appears twice, once for rootView and once for refreshLayout; a root that is not a
      // SymetiaSwipeToRefreshLayout throws ClassCastException.
      return new RefreshStatusBinding((SymetiaSwipeToRefreshLayout) rootView,
          (SymetiaSwipeToRefreshLayout) rootView,
          rvStrategicPrepaidUsageHistory,
          tvUsageType,
          usageHistoryLastUpdatedView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
