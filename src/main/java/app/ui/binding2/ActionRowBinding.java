/*
 * Keeps a row laid out in a LinearLayout: a title, a subtitle, an action button, a divider and a
 * footer text, each taken straight from the constructor.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.symetia.designsystem.buttons.ActionButton;

public final class ActionRowBinding implements ViewBinding {
    public final ActionButton actionButton;
    public final View divider;
    public final TextView footerText;
    public final TextView subtitleText;
    public final TextView titleText;
    public final LinearLayout root;

    /**
     * All five children are stored in argument order. The three TextViews are matched only by
     * position: the first becomes titleText, the second subtitleText, and the one after the
     * divider footerText.
     */
    public ActionRowBinding(LinearLayout linearLayout, TextView textView, TextView textView2, ActionButton actionButton2, View view, TextView textView3) {
        this.root = linearLayout;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.actionButton = actionButton2;
        this.divider = view;
        this.footerText = textView3;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
