/*
 * Holds references to the inline refresh view's child views, found once by ID so callers do not
 * repeat the lookups. inflate adds the layout into a required parent and then binds against that
 * parent, while bind works on any view that already contains the children. Either path throws a
 * NullPointerException naming the first child ID it cannot find.
 */
package app.core.android.ui.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.symetia.android.myt.views.GradientLoadingBar;
import com.dalvevan.mobile.norririx.R;

public final class ViewInlineRefreshBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView errorDescription;

  @NonNull
  public final TextView errorHeading;

  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final LottieAnimationView errorIconAnim;

  @NonNull
  public final GradientLoadingBar loadingBar;

  @NonNull
  public final TextView refreshText;

  public ViewInlineRefreshBinding(@NonNull View rootView,
      @NonNull TextView errorDescription,
      @NonNull TextView errorHeading,
      @NonNull ImageView errorIcon,
      @NonNull LottieAnimationView errorIconAnim,
      @NonNull GradientLoadingBar loadingBar,
      @NonNull TextView refreshText) {
    this.rootView = rootView;
    this.errorDescription = errorDescription;
    this.errorHeading = errorHeading;
    this.errorIcon = errorIcon;
    this.errorIconAnim = errorIconAnim;
    this.loadingBar = loadingBar;
    this.refreshText = refreshText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInlineRefreshBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Checked before any inflation, so a null parent fails at once with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, so bind searches parent and the
    // binding's root is parent itself, not the top view of the inflated layout.
    inflater.inflate(R.layout.view_inline_refresh, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewInlineRefreshBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup so that, when a break leaves the block, it still holds the
    // ID that was not found.
    int id;
    missingId: {
      id = R.id.errorDescription;
      TextView errorDescription = rootView.findViewById(id);
      // Lookups stop at the first missing view: if errorIcon is absent, id stays R.id.errorIcon,
      // errorIconAnim and the later views are never searched, and the message names errorIcon.
      if (errorDescription == null) {
        break missingId;
      }

      id = R.id.errorHeading;
      TextView errorHeading = rootView.findViewById(id);
      if (errorHeading == null) {
        break missingId;
      }

      id = R.id.errorIcon;
      ImageView errorIcon = rootView.findViewById(id);
      if (errorIcon == null) {
        break missingId;
      }

      id = R.id.errorIconAnim;
      LottieAnimationView errorIconAnim = rootView.findViewById(id);
      if (errorIconAnim == null) {
        break missingId;
      }

      id = R.id.loadingBar;
      GradientLoadingBar loadingBar = rootView.findViewById(id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.refreshText;
      TextView refreshText = rootView.findViewById(id);
      if (refreshText == null) {
        break missingId;
      }

      return new ViewInlineRefreshBinding((View) rootView,
          errorDescription,
          errorHeading,
          errorIcon,
          errorIconAnim,
          loadingBar,
          refreshText);
    }
    // getResourceName turns the int ID into its full resource name so the message shows which view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
