package app.ui.binding2;

import android.view.View;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.symetia.designsystem.buttons.ActionButton;

public final class ActionListBinding implements ViewBinding {
    public final ActionButton fifthButton;
    public final ActionButton firstButton;
    public final ActionButton fourthButton;
    public final ActionButton secondButton;
    public final ActionButton sixthButton;
    public final ActionButton thirdButton;
    public final ScrollView root;

    /**
     * There are seven ActionButton arguments but six fields. The first button (fourth argument
     * overall) is not stored, so firstButton is the second ActionButton. The Switch and TextView
     * are not stored either.
     */
    public ActionListBinding(ScrollView scrollView, Switch switchR, TextView textView, ActionButton actionButton, ActionButton actionButton2, ActionButton actionButton3, ActionButton actionButton4, ActionButton actionButton5, ActionButton actionButton6, ActionButton actionButton7) {
        this.root = scrollView;
        this.firstButton = actionButton2;
        this.secondButton = actionButton3;
        this.thirdButton = actionButton4;
        this.fourthButton = actionButton5;
        this.fifthButton = actionButton6;
        this.sixthButton = actionButton7;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
