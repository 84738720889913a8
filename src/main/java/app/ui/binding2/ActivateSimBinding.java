/*
 * Binds a ScrollView-rooted screen that holds an activate-SIM button and a need-help label. bind
 * looks both views up by id under the given root and builds the binding; getRoot returns the
 * scroll view.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dalvevan.mobile.norririx.R;
import com.symetia.android.myt.views.InformationLabelWithCtaView;
import com.symetia.designsystem.buttons.ActionButton;

public final class ActivateSimBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final ActionButton activateSimCta;

  @NonNull
  public final InformationLabelWithCtaView needHelpCta;

  public ActivateSimBinding(@NonNull ScrollView rootView, @NonNull ActionButton activateSimCta,
      @NonNull InformationLabelWithCtaView needHelpCta) {
    this.rootView = rootView;
    this.activateSimCta = activateSimCta;
    this.needHelpCta = needHelpCta;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Each lookup sets id before searching, so when a view is missing, leaving the labelled block
   * keeps id at the view that failed, and the exception message carries its resource name. The
   * root itself must be a ScrollView or the cast throws ClassCastException.
   */
  @NonNull
  public static ActivateSimBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.activateSimCta;
      ActionButton activateSimCta = rootView.findViewById(id);
      if (activateSimCta == null) {
        break missingId;
      }

      id = R.id.needHelpCta;
      InformationLabelWithCtaView needHelpCta = rootView.findViewById(id);
      if (needHelpCta == null) {
        break missingId;
      }

      return new ActivateSimBinding((ScrollView) rootView, activateSimCta, needHelpCta);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
