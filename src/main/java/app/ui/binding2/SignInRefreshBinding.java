package app.ui.binding2;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvevan.mobile.norririx.views.SignInFooter;
import com.symetia.android.myt.views.SymetiaSwipeToRefreshLayout;

/**
 * Fields are public and final. Code reaching footerLayout or refreshLayout goes straight to the
 * view, without a lookup.
 */
public final class SignInRefreshBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final SignInFooter footerLayout;

  @NonNull
  public final SymetiaSwipeToRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvActions;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * subtitleText and titleText are adjacent TextView parameters, subtitle first. Reversing them at
   * a call site still compiles.
   */
  public SignInRefreshBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull SignInFooter footerLayout, @NonNull TextView subtitleText,
      @NonNull TextView titleText, @NonNull SymetiaSwipeToRefreshLayout refreshLayout,
      @NonNull RecyclerView rvActions) {
    this.rootView = rootView;
    this.footerLayout = footerLayout;
    this.refreshLayout = refreshLayout;
    this.rvActions = rvActions;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
