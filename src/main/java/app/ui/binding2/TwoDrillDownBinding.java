package app.ui.binding2;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.symetia.designsystem.patterns.DrillDownRow;

public class TwoDrillDownBinding implements ViewBinding {
  @NonNull
  public final DrillDownRow rootView;

  @NonNull
  public final DrillDownRow content;

  /**
   * Both rows share a type. The first argument is the root returned by getRoot; the second is
   * content.
   */
  public TwoDrillDownBinding(@NonNull DrillDownRow rootView,
      @NonNull DrillDownRow content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public DrillDownRow getRoot() {
    return rootView;
  }
}
