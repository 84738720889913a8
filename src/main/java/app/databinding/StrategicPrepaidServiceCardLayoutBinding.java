/*
 * Binds the prepaid service card's usage header and its data and days usage views to fields, found
 * once by ID under a root that must be a LinearLayout; bind throws a NullPointerException naming
 * the first ID it cannot find.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dalvevan.mobile.norririx.R;
import com.symetia.android.myt.views.UsageDisplayView;

public final class StrategicPrepaidServiceCardLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final UsageDisplayView dataUsageView;

  @NonNull
  public final UsageDisplayView daysUsageView;

  @NonNull
  public final TextView usageHeader;

  public StrategicPrepaidServiceCardLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull UsageDisplayView dataUsageView,
      @NonNull UsageDisplayView daysUsageView,
      @NonNull TextView usageHeader) {
    this.rootView = rootView;
    this.dataUsageView = dataUsageView;
    this.daysUsageView = daysUsageView;
    this.usageHeader = usageHeader;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StrategicPrepaidServiceCardLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its ID first, so a break leaves id naming the first view not found; with
    // dataUsageView present but daysUsageView absent, the message names daysUsageView and
    // usageHeader is never searched.
    missingId: {
      id = R.id.dataUsageView;
      UsageDisplayView dataUsageView = rootView.findViewById(id);
      if (dataUsageView == null) {
        break missingId;
      }

      id = R.id.daysUsageView;
      UsageDisplayView daysUsageView = rootView.findViewById(id);
      if (daysUsageView == null) {
        break missingId;
      }

      id = R.id.usageHeader;
      TextView usageHeader = rootView.findViewById(id);
      if (usageHeader == null) {
        break missingId;
      }

      // The cast runs only after all three children are found and throws ClassCastException when
      // the root is not a LinearLayout.
      return new StrategicPrepaidServiceCardLayoutBinding((LinearLayout) rootView,
          dataUsageView,
          daysUsageView,
          usageHeader);
    }
    // The int ID becomes its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
