/*
 * Holds direct references to the views of a card rooted at a ConstraintLayout, built from views
 * the caller has already found and passes in by position. Only the root, an icon, a text and an
 * action button survive construction, and getRoot hands back the root for whatever attaches the
 * card to the screen.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.symetia.android.myt.views.AccessibilityOverlayView;
import com.symetia.designsystem.buttons.ActionButton;

public final class AccessibilityCardBinding implements ViewBinding {
    public final ActionButton turnOffActionButton;
    public final ImageView paymentMethodIcon;
    public final TextView paymentMethodText;
    public final ConstraintLayout root;

    /**
     * Of eight arguments, four are kept: root, paymentMethodIcon, paymentMethodText and
     * turnOffActionButton. The overlay, the first two TextViews and the divider are not stored.
     */
    public AccessibilityCardBinding(ConstraintLayout constraintLayout, AccessibilityOverlayView caldaDorPaymentCard, TextView caldaDorTextDescription, View divider, TextView paymentMethod, ImageView paymentMethodIcon, TextView paymentMethodText, ActionButton turnOffActionButton) {
        this.root = constraintLayout;
        this.paymentMethodIcon = paymentMethodIcon;
        this.paymentMethodText = paymentMethodText;
        this.turnOffActionButton = turnOffActionButton;
    }

    /**
     * Returns the ConstraintLayout passed first to the constructor, so callers get the layout root
     * rather than any child.
     */
    @Override
    public View getRoot() {
        return this.root;
    }
}
