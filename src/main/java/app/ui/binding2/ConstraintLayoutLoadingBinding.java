package app.ui.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.symetia.android.myt.views.GradientLoadingBar;
import com.symetia.android.myt.views.ImageDescriptionWithLozengesAndCTAView;

/**
 * ConstraintLayout root pairing a gradient loading bar with an image-and-description view. Both
 * are kept as given, and getRoot returns the root.
 */
public final class ConstraintLayoutLoadingBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final GradientLoadingBar gradientLoadingBar;
    public final ImageDescriptionWithLozengesAndCTAView imageDescriptionView;

    public ConstraintLayoutLoadingBinding(ConstraintLayout root, GradientLoadingBar gradientLoadingBar, ImageDescriptionWithLozengesAndCTAView imageDescriptionView) {
        this.root = root;
        this.gradientLoadingBar = gradientLoadingBar;
        this.imageDescriptionView = imageDescriptionView;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
