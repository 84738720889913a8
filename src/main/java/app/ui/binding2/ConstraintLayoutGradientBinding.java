package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.symetia.android.myt.views.GradientBarView;

/**
 * ConstraintLayout root with two images, a nested ConstraintLayout, a Barrier and a gradient bar.
 */
public final class ConstraintLayoutGradientBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView firstImageView;
    public final ConstraintLayout constraintLayout;
    public final ImageView secondImageView;

    /**
     * Both ImageView arguments share a type, so order alone decides which is firstImageView and
     * which is secondImageView.
     */
    public ConstraintLayoutGradientBinding(ConstraintLayout root, ImageView firstImageView, ConstraintLayout constraintLayout, Barrier barrier, ImageView secondImageView, GradientBarView gradientBarView) {
        this.root = root;
        this.firstImageView = firstImageView;
        this.constraintLayout = constraintLayout;
        this.secondImageView = secondImageView;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
