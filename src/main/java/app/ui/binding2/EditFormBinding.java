package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.symetia.android.myt.views.InformationPanelView;
import com.symetia.android.myt.views.SymetiaEditText;
import com.symetia.designsystem.buttons.ActionButton;

public final class EditFormBinding implements ViewBinding {
    public final ActionButton actionButton;
    public final SymetiaEditText firstInput;
    public final ImageView icon;
    public final SymetiaEditText secondInput;
    public final SymetiaEditText thirdInput;
    public final ImageView trailingIcon;
    public final ScrollView root;

    /**
     * The SymetiaEditText arguments map third to firstInput, fifth to secondInput and ninth to
     * thirdInput. The ImageViews map seventh to icon and eleventh to trailingIcon. The
     * LinearLayout, TextView, ConstraintLayout and InformationPanelView are not stored.
     */
    public EditFormBinding(ScrollView scrollView, LinearLayout linearLayout, SymetiaEditText symetiaEditText, TextView textView, SymetiaEditText symetiaEditText2, ConstraintLayout constraintLayout, ImageView imageView, InformationPanelView informationPanelView, SymetiaEditText symetiaEditText3, ActionButton actionButton2, ImageView imageView2) {
        this.root = scrollView;
        this.firstInput = symetiaEditText;
        this.secondInput = symetiaEditText2;
        this.icon = imageView;
        this.thirdInput = symetiaEditText3;
        this.actionButton = actionButton2;
        this.trailingIcon = imageView2;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
