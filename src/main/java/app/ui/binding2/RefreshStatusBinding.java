package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.symetia.android.myt.views.LastUpdatedStatusView;
import com.symetia.android.myt.views.SymetiaSwipeToRefreshLayout;

/**
 * rootView and refreshLayout have the same swipe-to-refresh type and are separate arguments.
 * Nothing here requires them to be distinct instances, so pick refreshLayout by name.
 */
public final class RefreshStatusBinding implements ViewBinding {
  @NonNull
  public final SymetiaSwipeToRefreshLayout rootView;

  @NonNull
  public final SymetiaSwipeToRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvActions;

  @NonNull
  public final LastUpdatedStatusView statusView;

  @NonNull
  public final TextView titleText;

  public RefreshStatusBinding(@NonNull SymetiaSwipeToRefreshLayout rootView,
      @NonNull SymetiaSwipeToRefreshLayout refreshLayout, @NonNull RecyclerView rvActions,
      @NonNull TextView titleText, @NonNull LastUpdatedStatusView statusView) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvActions = rvActions;
    this.statusView = statusView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
