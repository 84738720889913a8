/*
 * Binds the inline_panel_loading layout, a LinearLayout showing applied add-ons with a loader, an
 * error view, a suspended message, a drill-down row and a last-updated status. inflate builds the
 * tree and passes it to bind. bind looks up seven children by id in a fixed order and builds the
 * binding only if all of them are found. Fields are final, so one instance always refers to the
 * same views, and getRoot returns the outer LinearLayout.
 */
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
import com.dalvevan.mobile.norririx.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

public final class InlinePanelLoadingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout appliedAddOnLayout;

  @NonNull
  public final DrillDownRow irPackListItem;

  @NonNull
  public final InlinePanelRefreshView appliedAddOnsErrorView;

  @NonNull
  public final GradientLoadingBar appliedAddOnsLoader;

  @NonNull
  public final LastUpdatedStatusView lastUpdatedApplied;

  @NonNull
  public final TextView appliedAddOnsSuspendedMessage;

  /**
   * appliedAddOnsHeader is typed SectionHeader and is separate from the TextView appliedAddOnsSuspendedMessage, which fills the
   * field of that name. With eight positional arguments, pass each view in the declared order.
   */
  public InlinePanelLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout appliedAddOnLayout, @NonNull InlinePanelRefreshView appliedAddOnsErrorView,
      @NonNull SectionHeader appliedAddOnsHeader, @NonNull GradientLoadingBar appliedAddOnsLoader,
      @NonNull TextView appliedAddOnsSuspendedMessage, @NonNull DrillDownRow irPackListItem,
      @NonNull LastUpdatedStatusView lastUpdatedApplied) {
    this.rootView = rootView;
    this.appliedAddOnLayout = appliedAddOnLayout;
    this.appliedAddOnsErrorView = appliedAddOnsErrorView;
    this.appliedAddOnsLoader = appliedAddOnsLoader;
    this.appliedAddOnsSuspendedMessage = appliedAddOnsSuspendedMessage;
    this.irPackListItem = irPackListItem;
    this.lastUpdatedApplied = lastUpdatedApplied;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static InlinePanelLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so root layout attributes that need one are not applied and the
    // caller must add the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InlinePanelLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is never asked to attach; attachment happens only through addView when
    // attachToParent is set, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.inline_panel_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InlinePanelLoadingBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path. Example: if
    // appliedAddOnsErrorView is absent, id is R.id.appliedAddOnsErrorView at the break, the
    // message names that resource, and the later ids are never tried.
    missingId: {
      id = R.id.appliedAddOnLayout;
      LinearLayout appliedAddOnLayout = rootView.findViewById(id);
      if (appliedAddOnLayout == null) {
        break missingId;
      }

      id = R.id.appliedAddOnsErrorView;
      InlinePanelRefreshView appliedAddOnsErrorView = rootView.findViewById(id);
      if (appliedAddOnsErrorView == null) {
        break missingId;
      }

      // Must be found for bind to succeed, and is passed on to the constructor.
      id = R.id.appliedAddOnsHeader;
      SectionHeader appliedAddOnsHeader = rootView.findViewById(id);
      if (appliedAddOnsHeader == null) {
        break missingId;
      }

      id = R.id.appliedAddOnsLoader;
      GradientLoadingBar appliedAddOnsLoader = rootView.findViewById(id);
      if (appliedAddOnsLoader == null) {
        break missingId;
      }

      id = R.id.appliedAddOnsSuspendedMessage;
      TextView appliedAddOnsSuspendedMessage = rootView.findViewById(id);
      if (appliedAddOnsSuspendedMessage == null) {
        break missingId;
      }

      id = R.id.irPackListItem;
      DrillDownRow irPackListItem = rootView.findViewById(id);
      if (irPackListItem == null) {
        break missingId;
      }

      id = R.id.lastUpdatedApplied;
      LastUpdatedStatusView lastUpdatedApplied = rootView.findViewById(id);
      if (lastUpdatedApplied == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which differs from field declaration
      // order; the root cast requires a LinearLayout.
      return new InlinePanelLoadingBinding((LinearLayout) rootView,
          appliedAddOnLayout,
          appliedAddOnsErrorView,
          appliedAddOnsHeader,
          appliedAddOnsLoader,
          appliedAddOnsSuspendedMessage,
          irPackListItem,
          lastUpdatedApplied);
    }
    // Reached only by a break; getResourceName turns the numeric id into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
