/*
 * Binds the scroll_view_settings layout, a ScrollView holding many ActionButtons, a header
 * TextView, two platform Switches and a LinearLayout. inflate creates the tree and passes its root
 * to bind. bind looks up twenty children by id in a fixed order and either builds the binding or
 * throws NullPointerException naming the first absent id. The binding keeps seventeen of those
 * views as final fields. The nested LinearLayout and the ActionButtons with ids thirdActionButton
 * and tenthActionButton are required by bind but not kept.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.symetia.designsystem.buttons.ActionButton;
import androidx.annotation.NonNull;
import com.dalvevan.mobile.norririx.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

public final class ScrollViewSettingsBinding implements ViewBinding {
    public final ScrollView root;
    public final ActionButton firstActionButton;
    public final ActionButton secondActionButton;
    /**
     * headerText is the only TextView among the fields and sits between secondActionButton and
     * fourthActionButton, matching its position in bind.
     */
    public final TextView headerText;
    public final ActionButton fourthActionButton;
    public final ActionButton fifthActionButton;
    /**
     * The field and its id are sixthButton, not sixthActionButton, so a search for the longer name
     * pattern misses it.
     */
    public final ActionButton sixthButton;
    public final ActionButton seventhActionButton;
    /**
     * firstSwitch and secondSwitch are android.widget.Switch, not SwitchCompat, and sit among the
     * buttons in the same order bind finds them.
     */
    public final Switch firstSwitch;
    public final ActionButton eighthActionButton;
    public final ActionButton ninthActionButton;
    /**
     * secondSwitch follows ninthActionButton here because the view with id tenthActionButton is
     * looked up but not stored. As a result, the ordinal names of the stored buttons skip third
     * and tenth.
     */
    public final Switch secondSwitch;
    public final ActionButton eleventhActionButton;
    public final ActionButton twelfthActionButton;
    public final ActionButton thirteenthActionButton;
    public final ActionButton fourteenthActionButton;
    public final ActionButton fifteenthActionButton;
    public final ActionButton sixteenthActionButton;

    /**
     * Takes twenty-one positional arguments, sixteen of them ActionButton. Any two buttons can be
     * swapped without a compile error, silently changing which button each field holds; only the
     * LinearLayout, TextView and two Switch slots are checked by type.
     */
    public ScrollViewSettingsBinding(ScrollView root, ActionButton firstActionButton, LinearLayout linearLayout, ActionButton secondActionButton, TextView headerText, ActionButton thirdActionButton, ActionButton fourthActionButton, ActionButton fifthActionButton, ActionButton sixthButton, ActionButton seventhActionButton, Switch firstSwitch, ActionButton eighthActionButton, ActionButton ninthActionButton, ActionButton tenthActionButton, Switch secondSwitch, ActionButton eleventhActionButton, ActionButton twelfthActionButton, ActionButton thirteenthActionButton, ActionButton fourteenthActionButton, ActionButton fifteenthActionButton, ActionButton sixteenthActionButton) {
        // The assignments skip linearLayout, thirdActionButton and tenthActionButton, so after
        // construction those three views are reachable only through the root's view tree.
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

    @NonNull
    public static ScrollViewSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the ScrollView root gets no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScrollViewSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached, so the addView below is the only attach step. attachToParent true
        // with a null parent throws NullPointerException there.
        View root = inflater.inflate(R.layout.scroll_view_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScrollViewSettingsBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up; after a break it names the first absent view.
        int id;
        missingId: {
            // Lookups run top to bottom and stop at the first null. For example, if both
            // headerText and firstSwitch are absent, only headerText, the fourth lookup, is
            // reported.
            id = R.id.firstActionButton;
            ActionButton firstActionButton = rootView.findViewById(id);
            if (firstActionButton == null) {
                break missingId;
            }

            // Required here even though the binding keeps no field for it.
            id = R.id.linearLayout;
            LinearLayout linearLayout = rootView.findViewById(id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.secondActionButton;
            ActionButton secondActionButton = rootView.findViewById(id);
            if (secondActionButton == null) {
                break missingId;
            }

            id = R.id.headerText;
            TextView headerText = rootView.findViewById(id);
            if (headerText == null) {
                break missingId;
            }

            // thirdActionButton must exist for bind to succeed, though it is only passed to the
            // constructor and not kept.
            id = R.id.thirdActionButton;
            ActionButton thirdActionButton = rootView.findViewById(id);
            if (thirdActionButton == null) {
                break missingId;
            }

            id = R.id.fourthActionButton;
            ActionButton fourthActionButton = rootView.findViewById(id);
            if (fourthActionButton == null) {
                break missingId;
            }

            id = R.id.fifthActionButton;
            ActionButton fifthActionButton = rootView.findViewById(id);
            if (fifthActionButton == null) {
                break missingId;
            }

            id = R.id.sixthButton;
            ActionButton sixthButton = rootView.findViewById(id);
            if (sixthButton == null) {
                break missingId;
            }

            id = R.id.seventhActionButton;
            ActionButton seventhActionButton = rootView.findViewById(id);
            if (seventhActionButton == null) {
                break missingId;
            }

            id = R.id.firstSwitch;
            Switch firstSwitch = rootView.findViewById(id);
            if (firstSwitch == null) {
                break missingId;
            }

            id = R.id.eighthActionButton;
            ActionButton eighthActionButton = rootView.findViewById(id);
            if (eighthActionButton == null) {
                break missingId;
            }

            id = R.id.ninthActionButton;
            ActionButton ninthActionButton = rootView.findViewById(id);
            if (ninthActionButton == null) {
                break missingId;
            }

            // The same holds for tenthActionButton: a layout without it fails bind before
            // secondSwitch is checked.
            id = R.id.tenthActionButton;
            ActionButton tenthActionButton = rootView.findViewById(id);
            if (tenthActionButton == null) {
                break missingId;
            }

            id = R.id.secondSwitch;
            Switch secondSwitch = rootView.findViewById(id);
            if (secondSwitch == null) {
                break missingId;
            }

            id = R.id.eleventhActionButton;
            ActionButton eleventhActionButton = rootView.findViewById(id);
            if (eleventhActionButton == null) {
                break missingId;
            }

            id = R.id.twelfthActionButton;
            ActionButton twelfthActionButton = rootView.findViewById(id);
            if (twelfthActionButton == null) {
                break missingId;
            }

            id = R.id.thirteenthActionButton;
            ActionButton thirteenthActionButton = rootView.findViewById(id);
            if (thirteenthActionButton == null) {
                break missingId;
            }

            id = R.id.fourteenthActionButton;
            ActionButton fourteenthActionButton = rootView.findViewById(id);
            if (fourteenthActionButton == null) {
                break missingId;
            }

            id = R.id.fifteenthActionButton;
            ActionButton fifteenthActionButton = rootView.findViewById(id);
            if (fifteenthActionButton == null) {
                break missingId;
            }

            id = R.id.sixteenthActionButton;
            ActionButton sixteenthActionButton = rootView.findViewById(id);
            if (sixteenthActionButton == null) {
                break missingId;
            }

            // The cast requires the layout's top view to be a ScrollView. Argument order here must
            // match the constructor's twenty-one parameters exactly, since most of them share the
            // ActionButton type.
            return new ScrollViewSettingsBinding((ScrollView) rootView,
                    firstActionButton,
                    linearLayout,
                    secondActionButton,
                    headerText,
                    thirdActionButton,
                    fourthActionButton,
                    fifthActionButton,
                    sixthButton,
                    seventhActionButton,
                    firstSwitch,
                    eighthActionButton,
                    ninthActionButton,
                    tenthActionButton,
                    secondSwitch,
                    eleventhActionButton,
                    twelfthActionButton,
                    thirteenthActionButton,
                    fourteenthActionButton,
                    fifteenthActionButton,
                    sixteenthActionButton);
        }
        // Reached only after a lookup fails, so no partially built binding ever exists.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
