/*
 * Holds two usage display views, one for high speed and one for priority speed, plus a note text,
 * under a LinearLayout root that getRoot returns. Only the constructor builds it. uvHighSpeed
 * comes before uvPrioritySpeed and both share a type, so swapping them compiles but crosses the
 * fields.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.symetia.android.myt.views.UsageDisplayView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class UsageDisplayBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView textCommsUsageNote;

  @NonNull
  public final UsageDisplayView uvHighSpeed;

  @NonNull
  public final UsageDisplayView uvPrioritySpeed;

  public UsageDisplayBinding(@NonNull LinearLayout rootView,
      @NonNull UsageDisplayView uvHighSpeed, @NonNull UsageDisplayView uvPrioritySpeed,
      @NonNull TextView textCommsUsageNote) {
    this.rootView = rootView;
    this.uvHighSpeed = uvHighSpeed;
    this.uvPrioritySpeed = uvPrioritySpeed;
    this.textCommsUsageNote = textCommsUsageNote;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
