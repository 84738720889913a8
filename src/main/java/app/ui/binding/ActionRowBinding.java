/*
 * Holds a root view and seven child views of an action row, each set once by the constructor.
 * There is no bind or inflate here, so the caller supplies every view in the constructor's
 * parameter order.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.symetia.designsystem.buttons.ActionButton;

public final class ActionRowBinding implements ViewBinding {
    /**
     * getRoot returns this field. The constructor also receives headerContainer but keeps no field
     * for it.
     */
    public final View root;

    public final ImageView leftIconImageView;

    public final ImageView rightIconImageView;

    public final TextView titleTextView;

    public final TextView bodyTextView;

    public final TextView subtitleTextView;

    public final View basicCardButtonViewDivider;

    public final ActionButton basicCardButtonView;

    /**
     * bodyTextView comes fourth but subtitleTextView and titleTextView come last, and leftIconImageView and rightIconImageView are
     * adjacent ImageViews. Swapping any same-typed pair compiles and binds the wrong view.
     */
    public ActionRowBinding(View root, ActionButton basicCardButtonView, View basicCardButtonViewDivider, TextView bodyTextView, RelativeLayout headerContainer, ImageView leftIconImageView, ImageView rightIconImageView, TextView subtitleTextView, TextView titleTextView) {
        this.root = root;
        this.leftIconImageView = leftIconImageView;
        this.rightIconImageView = rightIconImageView;
        this.titleTextView = titleTextView;
        this.bodyTextView = bodyTextView;
        this.subtitleTextView = subtitleTextView;
        this.basicCardButtonViewDivider = basicCardButtonViewDivider;
        this.basicCardButtonView = basicCardButtonView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
