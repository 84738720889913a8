/*
 * Keeps the root ConstraintLayout and a Lottie animation view for an empty-state card. The heading
 * and message TextViews given to the constructor are not kept, so callers can drive the animation
 * but cannot reach the text.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class AnimationCardBinding implements ViewBinding {
    public final LottieAnimationView nothingToSeeAnimationView;
    public final ConstraintLayout root;

    public AnimationCardBinding(ConstraintLayout constraintLayout, TextView noAccessHeading, TextView noAccessMessage, LottieAnimationView nothingToSeeAnimationView) {
        this.root = constraintLayout;
        this.nothingToSeeAnimationView = nothingToSeeAnimationView;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
