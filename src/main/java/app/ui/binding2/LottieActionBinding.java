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
    public final ConstraintLayout root;

    /**
     * Stores the root, the animation (second argument) and the ActionButton (fifth argument). The
     * two TextViews between them are not stored.
     */
    public LottieActionBinding(ConstraintLayout constraintLayout, LottieAnimationView lottieAnimationView, TextView textView, TextView textView2, ActionButton actionButton2) {
        this.root = constraintLayout;
        this.animation = lottieAnimationView;
        this.actionButton = actionButton2;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
