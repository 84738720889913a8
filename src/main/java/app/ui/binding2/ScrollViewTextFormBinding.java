/*
 * Holds a ScrollView form with an ActionButton, a LinearLayout and five SymetiaEditText arguments,
 * of which only the third is stored.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

import com.symetia.android.myt.views.SymetiaEditText;
import com.symetia.designsystem.buttons.ActionButton;

public final class ScrollViewTextFormBinding implements ViewBinding {
    public final ScrollView root;
    public final ActionButton actionButton;
    public final LinearLayout linearLayout;
    public final SymetiaEditText thirdEditText;

    /**
     * The five edit texts share a type, so thirdEditText is simply the sixth argument. Reordering
     * them compiles but changes which field is exposed.
     */
    public ScrollViewTextFormBinding(ScrollView root, ActionButton actionButton, SymetiaEditText firstEditText, LinearLayout linearLayout, SymetiaEditText secondEditText, SymetiaEditText thirdEditText, SymetiaEditText fourthEditText, SymetiaEditText fifthEditText) {
        this.root = root;
        this.actionButton = actionButton;
        this.linearLayout = linearLayout;
        this.thirdEditText = thirdEditText;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
