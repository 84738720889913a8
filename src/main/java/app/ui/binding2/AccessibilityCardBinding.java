package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.symetia.android.myt.views.AccessibilityOverlayView;
import com.symetia.designsystem.buttons.ActionButton;

public final class AccessibilityCardBinding implements ViewBinding {
    public final ActionButton actionButton;
    public final ImageView icon;
    public final TextView titleText;
    public final ConstraintLayout root;

    /**
     * Of eight arguments, four are kept: root (first), icon (sixth), titleText (seventh, the third
     * TextView) and actionButton (eighth). The overlay, the first two TextViews and the plain View
     * are not stored.
     */
    public AccessibilityCardBinding(ConstraintLayout constraintLayout, AccessibilityOverlayView accessibilityOverlayView, TextView textView, View view, TextView textView2, ImageView imageView, TextView textView3, ActionButton actionButton2) {
        this.root = constraintLayout;
        this.icon = imageView;
        this.titleText = textView3;
        this.actionButton = actionButton2;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
