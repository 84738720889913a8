package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.symetia.designsystem.patterns.DrillDownRow;

public final class TwoDrillDownBinding implements ViewBinding {
  @NonNull
  public final DrillDownRow rootView;

  @NonNull
  public final DrillDownRow drillDownRow;

  /**
   * Both rows share a type. The first argument is the root returned by getRoot; the second is
   * drillDownRow.
   */
  public TwoDrillDownBinding(@NonNull DrillDownRow rootView,
      @NonNull DrillDownRow drillDownRow) {
    this.rootView = rootView;
    this.drillDownRow = drillDownRow;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
