package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.symetia.android.myt.views.GradientLoadingBar;
import com.symetia.android.myt.views.InlinePanelRefreshView;
import com.symetia.android.myt.views.LastUpdatedStatusView;
import com.symetia.designsystem.patterns.DrillDownRow;
import com.symetia.designsystem.patterns.SectionHeader;

public final class InlinePanelLoadingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final DrillDownRow drillDownRow;

  @NonNull
  public final InlinePanelRefreshView inlinePlaceholder;

  @NonNull
  public final GradientLoadingBar loadingBar;

  @NonNull
  public final LastUpdatedStatusView statusView;

  @NonNull
  public final TextView subtitle;

  /**
   * rowSubtitle is typed SectionHeader and is separate from the TextView subtitle, which fills the
   * field of that name. With eight positional arguments, pass each view in the declared order.
   */
  public InlinePanelLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull InlinePanelRefreshView inlinePlaceholder,
      @NonNull SectionHeader rowSubtitle, @NonNull GradientLoadingBar loadingBar,
      @NonNull TextView subtitle, @NonNull DrillDownRow drillDownRow,
      @NonNull LastUpdatedStatusView statusView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.inlinePlaceholder = inlinePlaceholder;
    this.loadingBar = loadingBar;
    this.subtitle = subtitle;
    this.drillDownRow = drillDownRow;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
