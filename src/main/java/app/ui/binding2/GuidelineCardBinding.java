/*
 * Keeps a ConstraintLayout card's title, subtitle and action button. The caller passes these in;
 * nothing is looked up here.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.symetia.designsystem.buttons.ActionButton;

public final class GuidelineCardBinding implements ViewBinding {
    public final ActionButton actionButton;
    public final TextView subTitleTextView;
    public final TextView titleTextView;
    public final ConstraintLayout root;

    /**
     * The Guideline is not stored.
     */
    public GuidelineCardBinding(ConstraintLayout constraintLayout, Guideline guideline, TextView subTitleTextView, TextView titleTextView, ActionButton updateManageTitleCta) {
        this.root = constraintLayout;
        // The title comes from the fourth argument and the subtitle from the third. Both are
        // TextViews, so passing them in the other order compiles but swaps the two fields.
        this.titleTextView = titleTextView;
        this.subTitleTextView = subTitleTextView;
        this.actionButton = updateManageTitleCta;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
