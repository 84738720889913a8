package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.symetia.designsystem.buttons.ActionButton;

public final class GuidelineCardBinding implements ViewBinding {
    public final ActionButton actionButton;
    public final TextView subtitleText;
    public final TextView titleText;
    public final ConstraintLayout root;

    /**
     * The Guideline is not stored. The first TextView becomes titleText and the second
     * subtitleText; position is the only thing distinguishing them.
     */
    public GuidelineCardBinding(ConstraintLayout constraintLayout, Guideline guideline, TextView textView, TextView textView2, ActionButton actionButton2) {
        this.root = constraintLayout;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.actionButton = actionButton2;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
