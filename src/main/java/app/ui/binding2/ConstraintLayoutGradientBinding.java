/*
 * Holds a ConstraintLayout root, a nested ConstraintLayout container and two close ImageViews. The
 * constructor also takes a Barrier and a GradientBarView, which it does not keep.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.symetia.android.myt.views.GradientBarView;

public final class ConstraintLayoutGradientBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView close;
    /**
     * container has the same type as root. getRoot always returns the first constructor argument,
     * never this field.
     */
    public final ConstraintLayout container;
    public final ImageView rightClose;

    /**
     * Both ImageView arguments share a type, so order alone decides which is close and
     * which is rightClose.
     */
    public ConstraintLayoutGradientBinding(ConstraintLayout root, ImageView close, ConstraintLayout container, Barrier leftButtonBarrier, ImageView rightClose, GradientBarView topBorder) {
        this.root = root;
        this.close = close;
        this.container = container;
        this.rightClose = rightClose;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
