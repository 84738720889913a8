package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.symetia.designsystem.buttons.ActionButton;

public final class ButtonCardBinding implements ViewBinding {
    public final ActionButton actionButton;
    public final TextView description;
    public final ConstraintLayout root;

    /**
     * The ActionButton comes second, before the text. The first TextView becomes description, while
     * the ImageView and the last TextView are not stored.
     */
    public ButtonCardBinding(ConstraintLayout constraintLayout, ActionButton addBoostAccountCta, TextView errorDescription, ImageView errorIcon, TextView errorTitle) {
        this.root = constraintLayout;
        this.actionButton = addBoostAccountCta;
        this.description = errorDescription;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
