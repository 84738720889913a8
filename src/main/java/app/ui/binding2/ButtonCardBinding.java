package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.symetia.designsystem.buttons.ActionButton;

public final class ButtonCardBinding implements ViewBinding {
    public final ActionButton actionButton;
    public final TextView titleText;
    public final ConstraintLayout root;

    /**
     * The ActionButton comes second, before the text. The first TextView becomes titleText, while
     * the ImageView and the last TextView are not stored.
     */
    public ButtonCardBinding(ConstraintLayout constraintLayout, ActionButton actionButton2, TextView textView, ImageView imageView, TextView textView2) {
        this.root = constraintLayout;
        this.actionButton = actionButton2;
        this.titleText = textView;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
