/*
 * Wraps a ConstraintLayout root containing a SplashView. The constructor takes the root, the
 * splash view and a second ConstraintLayout and keeps the first two; getRoot returns the root.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.symetia.android.myt.views.SplashView;

public final class SplashBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SplashView splashView;

  public SplashBinding(@NonNull ConstraintLayout rootView, @NonNull SplashView splashView,
      @NonNull ConstraintLayout clSplash) {
    this.rootView = rootView;
    this.splashView = splashView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
