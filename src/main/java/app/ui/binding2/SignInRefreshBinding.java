/*
 * Holds the views of a sign-in list screen under a RelativeLayout: a footer, title and subtitle
 * text, a swipe-to-refresh layout and a RecyclerView. Built only by the constructor, which also
 * accepts a divider view kept in no field; getRoot returns the RelativeLayout.
 */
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
 * Fields are public and final. Code reaching signInFooter or refreshLayout goes straight to the
 * view, without a lookup.
 */
public final class SignInRefreshBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final SignInFooter signInFooter;

  @NonNull
  public final SymetiaSwipeToRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * subtitleText comes before titleText and both are TextView, so swapping them compiles but
   * crosses the fields.
   */
  public SignInRefreshBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull SignInFooter signInFooter, @NonNull TextView subtitleText,
      @NonNull TextView titleText, @NonNull SymetiaSwipeToRefreshLayout refreshLayout,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.signInFooter = signInFooter;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
