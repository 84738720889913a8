/*
 * Wraps a ScrollView root for ViewBinding use; the constructor also takes a FrameLayout, but only
 * the scroll view is kept and returned by getRoot.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ScrollFrameBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  public ScrollFrameBinding(@NonNull ScrollView rootView, @NonNull FrameLayout container) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
