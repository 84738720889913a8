package app.ui.binding2;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.symetia.android.myt.views.GradientLoadingBar;
import com.symetia.designsystem.buttons.ActionButton;

/**
 * Field declaration order differs from constructor order. When adding or moving a view, follow the
 * constructor mapping, not the field list.
 */
public final class SettingsFormBinding implements ViewBinding {
    public final AutoCompleteTextView autoCompleteInput;
    public final TextView captionText;
    public final ActionButton footerButton;
    public final TextView footerText;
    public final Group group;
    public final Group group2;
    public final TextView descriptionText;
    public final ActionButton primaryButton;
    public final GradientLoadingBar loadingBar;
    public final TextView detailText;
    public final Switch secondToggle;
    public final ActionButton secondaryButton;
    public final TextView subtitleText;
    public final ActionButton tertiaryButton;
    public final Switch toggle;
    public final ActionButton quaternaryButton;
    public final TextView titleText;
    public final ActionButton quinaryButton;
    public final ScrollView root;

    /**
     * ActionButtons map third to primary, then fifth to eighth to secondary through quinary, and
     * the last argument to footerButton. Of the seven TextViews, the fourteenth argument is not
     * stored. The rest map in order to title, subtitle, description, detail, footer and caption.
     * group3 becomes group and group4 becomes group2.
     */
    public SettingsFormBinding(ScrollView scrollView, AutoCompleteTextView autoCompleteTextView, ActionButton actionButton, Switch switchR, ActionButton actionButton2, ActionButton actionButton3, ActionButton actionButton4, ActionButton actionButton5, GradientLoadingBar gradientLoadingBar, Group group3, TextView textView, TextView textView2, Switch switchR2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, Group group4, TextView textView7, ActionButton actionButton6) {
        this.root = scrollView;
        this.autoCompleteInput = autoCompleteTextView;
        this.primaryButton = actionButton;
        this.toggle = switchR;
        this.secondaryButton = actionButton2;
        this.tertiaryButton = actionButton3;
        this.quaternaryButton = actionButton4;
        this.quinaryButton = actionButton5;
        this.loadingBar = gradientLoadingBar;
        this.group = group3;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.secondToggle = switchR2;
        this.descriptionText = textView4;
        this.detailText = textView5;
        this.footerText = textView6;
        this.group2 = group4;
        this.captionText = textView7;
        this.footerButton = actionButton6;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
