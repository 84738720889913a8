/*
 * Gives typed access to a list, a title, and a load-more button with its loading bar inside a
 * NestedScrollView. Only the constructor creates it, so the caller finds each view and passes them
 * in.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.symetia.android.myt.views.GradientLoadingBar;
import com.symetia.designsystem.buttons.ActionButton;

/**
 * Exposes the list, titleText, usageHistoryLoadMoreButton and usageHistoryLoadingBar of a NestedScrollView-rooted layout. Final fields
 * mean a re-inflated layout needs a new instance.
 */
public final class ScrollLoadingBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ActionButton usageHistoryLoadMoreButton;

  @NonNull
  public final GradientLoadingBar usageHistoryLoadingBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  /**
   * recyclerView and titleText come before the button and bar, unlike the field order, yet each
   * field still takes its same-named argument.
   */
  public ScrollLoadingBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView titleText, @NonNull ActionButton usageHistoryLoadMoreButton,
      @NonNull GradientLoadingBar usageHistoryLoadingBar) {
    this.rootView = rootView;
    this.usageHistoryLoadMoreButton = usageHistoryLoadMoreButton;
    this.usageHistoryLoadingBar = usageHistoryLoadingBar;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
