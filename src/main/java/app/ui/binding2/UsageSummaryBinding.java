package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.symetia.android.myt.views.AccessibilityOverlayView;
import com.symetia.android.myt.views.InformationLabelWithCtaView;
import com.symetia.android.myt.views.UsageBarView;
import com.symetia.designsystem.buttons.ActionButton;

/**
 * Holds the usage summary views under a ConstraintLayout root. Two UsageBarViews and several
 * TextViews share types, so only argument position tells them apart.
 */
public final class UsageSummaryBinding implements ViewBinding {
    public final AccessibilityOverlayView accessibilityOverlay;
    public final ActionButton actionButton;
    public final TextView footerLabel;
    public final TextView footerText;
    public final InformationLabelWithCtaView informationLabel;
    public final ConstraintLayout root;
    public final UsageBarView secondUsageBar;
    public final TextView titleText;
    public final UsageBarView usageBar;
    public final TextView usageLabel;

    /**
     * Arguments are positional. usageBar is the fourth argument and usageLabel the sixth. The
     * fifth, a TextView, is not stored. Swapping two TextView or UsageBarView arguments still
     * compiles but binds the wrong views.
     */
    public UsageSummaryBinding(ConstraintLayout constraintLayout, TextView textView, InformationLabelWithCtaView informationLabelWithCtaView, UsageBarView usageBarView, TextView textView2, TextView textView3, AccessibilityOverlayView accessibilityOverlayView, UsageBarView usageBarView2, ActionButton actionButton, TextView textView4, TextView textView5) {
        this.root = constraintLayout;
        this.titleText = textView;
        this.informationLabel = informationLabelWithCtaView;
        this.usageBar = usageBarView;
        this.usageLabel = textView3;
        this.accessibilityOverlay = accessibilityOverlayView;
        this.secondUsageBar = usageBarView2;
        this.actionButton = actionButton;
        this.footerText = textView4;
        this.footerLabel = textView5;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
