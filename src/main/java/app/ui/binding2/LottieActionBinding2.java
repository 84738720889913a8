/*
 * Holds an animation view and a sign-in button under a ConstraintLayout root, set once in the
 * constructor; getRoot returns that root.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.symetia.designsystem.buttons.ActionButton;

public final class LottieActionBinding2 implements ViewBinding {

    @NonNull public final ConstraintLayout rootView;

    @NonNull public final LottieAnimationView profileErrorLottieAnimationView;

    @NonNull public final ActionButton signInAgainButton;

    /**
     * userProfileErrorHeading and userProfileErrorMessage are both TextView, so their argument order must match the layout.
     */
    public LottieActionBinding2(
            @NonNull ConstraintLayout rootView,
            @NonNull LottieAnimationView profileErrorLottieAnimationView,
            @NonNull ActionButton signInAgainButton,
            @NonNull TextView userProfileErrorHeading,
            @NonNull TextView userProfileErrorMessage) {
        // The two TextView arguments are accepted but not stored, so the heading and message
        // cannot be reached through this binding; only the animation view and button are kept
        // alongside the root.
        this.rootView = rootView;
        this.profileErrorLottieAnimationView = profileErrorLottieAnimationView;
        this.signInAgainButton = signInAgainButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
