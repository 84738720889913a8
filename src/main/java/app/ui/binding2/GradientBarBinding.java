package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.symetia.android.myt.views.GradientBarView;
import com.symetia.designsystem.buttons.IconButton;

/**
 * Holds a gradient bar, an icon button and a FrameLayout container under a ConstraintLayout root.
 * getRoot returns the root, not container.
 */
public final class GradientBarBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull public final GradientBarView gradientBar;

    @NonNull public final IconButton iconButton;

    @NonNull public final FrameLayout container;

    public GradientBarBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull GradientBarView gradientBar,
            @NonNull IconButton iconButton,
            @NonNull FrameLayout container) {
        this.rootView = rootView;
        this.gradientBar = gradientBar;
        this.iconButton = iconButton;
        this.container = container;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
