/*
 * Holds the views of a ScrollView screen: a descriptive text, the current app version text and a
 * third-party libraries button, with getRoot returning the scroll view. Instances come from the
 * constructor alone, which also takes a logo image kept in no field.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.symetia.designsystem.buttons.ActionButton;

public final class ScrollActionBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final ActionButton thirdPartyLibrariesCta;

  @NonNull
  public final TextView aboutNorriRixText;

  @NonNull
  public final TextView currentAppVersion;

  /**
   * aboutNorriRixText comes before currentAppVersion, and both are TextView. Swapping them still compiles but binds
   * each field to the other view.
   */
  public ScrollActionBinding(@NonNull ScrollView rootView, @NonNull ImageView aboutNorriRixLogo,
      @NonNull TextView aboutNorriRixText, @NonNull TextView currentAppVersion, @NonNull ActionButton thirdPartyLibrariesCta) {
    // Each field takes the same-named parameter, so assignment order has no effect.
    this.rootView = rootView;
    this.aboutNorriRixText = aboutNorriRixText;
    this.currentAppVersion = currentAppVersion;
    this.thirdPartyLibrariesCta = thirdPartyLibrariesCta;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
