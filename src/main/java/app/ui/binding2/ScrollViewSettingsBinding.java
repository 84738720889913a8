package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.symetia.designsystem.buttons.ActionButton;

/**
 * Settings screen inside a ScrollView: many action buttons, one text view and two switches.
 */
public final class ScrollViewSettingsBinding implements ViewBinding {
    public final ScrollView root;
    /**
     * Field ordinals follow constructor positions, not a count of fields, so there is no third or
     * tenth action button field.
     */
    public final ActionButton firstActionButton;
    public final ActionButton secondActionButton;
    public final TextView headerText;
    public final ActionButton fourthActionButton;
    public final ActionButton fifthActionButton;
    public final ActionButton sixthButton;
    public final ActionButton seventhActionButton;
    /**
     * These switches are android.widget.Switch, not the SwitchCompat used in another binding here.
     */
    public final Switch firstSwitch;
    public final ActionButton eighthActionButton;
    public final ActionButton ninthActionButton;
    public final Switch secondSwitch;
    public final ActionButton eleventhActionButton;
    public final ActionButton twelfthActionButton;
    public final ActionButton thirteenthActionButton;
    public final ActionButton fourteenthActionButton;
    public final ActionButton fifteenthActionButton;
    public final ActionButton sixteenthActionButton;

    /**
     * Twenty-one positional arguments, most of them ActionButton. Reordering any two compiles
     * silently but changes which button each field refers to, so the order must match the
     * caller's.
     */
    public ScrollViewSettingsBinding(ScrollView root, ActionButton firstActionButton, LinearLayout linearLayout, ActionButton secondActionButton, TextView headerText, ActionButton thirdActionButton, ActionButton fourthActionButton, ActionButton fifthActionButton, ActionButton sixthButton, ActionButton seventhActionButton, Switch firstSwitch, ActionButton eighthActionButton, ActionButton ninthActionButton, ActionButton tenthActionButton, Switch secondSwitch, ActionButton eleventhActionButton, ActionButton twelfthActionButton, ActionButton thirteenthActionButton, ActionButton fourteenthActionButton, ActionButton fifteenthActionButton, ActionButton sixteenthActionButton) {
        this.root = root;
        this.firstActionButton = firstActionButton;
        this.secondActionButton = secondActionButton;
        this.headerText = headerText;
        this.fourthActionButton = fourthActionButton;
        this.fifthActionButton = fifthActionButton;
        this.sixthButton = sixthButton;
        this.seventhActionButton = seventhActionButton;
        this.firstSwitch = firstSwitch;
        this.eighthActionButton = eighthActionButton;
        this.ninthActionButton = ninthActionButton;
        this.secondSwitch = secondSwitch;
        this.eleventhActionButton = eleventhActionButton;
        this.twelfthActionButton = twelfthActionButton;
        this.thirteenthActionButton = thirteenthActionButton;
        this.fourteenthActionButton = fourteenthActionButton;
        this.fifteenthActionButton = fifteenthActionButton;
        this.sixteenthActionButton = sixteenthActionButton;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
