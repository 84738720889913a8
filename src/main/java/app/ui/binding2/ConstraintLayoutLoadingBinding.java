/*
 * Pairs a ConstraintLayout root with a GradientLoadingBar and an
 * ImageDescriptionWithLozengesAndCTAView. All three constructor arguments are stored, and because
 * their types differ, the compiler enforces the argument order.
 */
package app.ui.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.symetia.android.myt.views.GradientLoadingBar;
import com.symetia.android.myt.views.ImageDescriptionWithLozengesAndCTAView;

public final class ConstraintLayoutLoadingBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final GradientLoadingBar cardProgressForAtlPromotion;
    public final ImageDescriptionWithLozengesAndCTAView descriptionView;

    public ConstraintLayoutLoadingBinding(ConstraintLayout root, GradientLoadingBar cardProgressForAtlPromotion, ImageDescriptionWithLozengesAndCTAView descriptionView) {
        this.root = root;
        this.cardProgressForAtlPromotion = cardProgressForAtlPromotion;
        this.descriptionView = descriptionView;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
