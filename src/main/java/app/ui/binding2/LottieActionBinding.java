/*
 * Keeps the root ConstraintLayout, a Lottie animation, a description text and a single action
 * button for a card. All views come from the caller.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.symetia.designsystem.buttons.ActionButton;

public final class LottieActionBinding implements ViewBinding {
    public final ActionButton actionButton;
    public final LottieAnimationView animation;
    public final TextView description;
    public final ConstraintLayout root;

    /**
     * Stores the root, the animation (second argument), description (third) and the ActionButton
     * (fifth argument). The heading is not stored.
     */
    public LottieActionBinding(ConstraintLayout constraintLayout, LottieAnimationView changePasswordLottieAnimationView, TextView description, TextView heading, ActionButton signInAgainButton) {
        this.root = constraintLayout;
        this.animation = changePasswordLottieAnimationView;
        this.description = description;
        // The button is the fifth argument, after the heading that is not kept. Argument position,
        // not type, keeps the two TextViews apart.
        this.actionButton = signInAgainButton;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
