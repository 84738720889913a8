/*
 * Binds a usage summary card under a ConstraintLayout root: an add-on name, an alert label, two
 * usage bars, days-left and unit texts, an accessibility overlay and a button. bind finds every
 * child by id in the constructor's argument order and throws with the name of the first missing
 * id. Otherwise it passes all of them to the constructor, which keeps each one.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.symetia.android.myt.views.AccessibilityOverlayView;
import com.symetia.android.myt.views.InformationLabelWithCtaView;
import com.symetia.android.myt.views.UsageBarView;
import com.symetia.designsystem.buttons.ActionButton;
import androidx.annotation.NonNull;
import com.dalvevan.mobile.norririx.R;

public final class UsageSummaryBinding implements ViewBinding {
    public final AccessibilityOverlayView daysLeftOverlay;
    public final ActionButton includedCountriesButton;
    public final TextView usedUnitText;
    public final TextView unitLeft;
    public final InformationLabelWithCtaView appliedAlertView;
    public final ConstraintLayout root;
    public final UsageBarView daysUsageView;
    public final TextView addonName;
    public final UsageBarView dataUsageView;
    public final TextView daysLeft;
    public final TextView usageLabel;

    /**
     * Arguments are positional. Swapping two TextView or UsageBarView arguments still compiles but
     * binds the wrong views.
     */
    public UsageSummaryBinding(ConstraintLayout constraintLayout, TextView addonName, InformationLabelWithCtaView appliedAlertView, UsageBarView dataUsageView, TextView daysLeft, TextView usageLabel, AccessibilityOverlayView daysLeftOverlay, UsageBarView daysUsageView, ActionButton includedCountriesButton, TextView unitLeft, TextView usedUnitText) {
        this.root = constraintLayout;
        this.addonName = addonName;
        this.appliedAlertView = appliedAlertView;
        this.dataUsageView = dataUsageView;
        this.daysLeft = daysLeft;
        this.usageLabel = usageLabel;
        this.daysLeftOverlay = daysLeftOverlay;
        this.daysUsageView = daysUsageView;
        this.includedCountriesButton = includedCountriesButton;
        this.unitLeft = unitLeft;
        this.usedUnitText = usedUnitText;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    @NonNull
    public static UsageSummaryBinding bind(@NonNull View rootView) {
        // id is set before every lookup and read only after a break, so it names the lookup that
        // failed.
        int id;
        missingId: {
            id = R.id.addonName;
            TextView addonName = rootView.findViewById(id);
            if (addonName == null) {
                break missingId;
            }

            id = R.id.appliedAlertView;
            InformationLabelWithCtaView appliedAlertView = rootView.findViewById(id);
            if (appliedAlertView == null) {
                break missingId;
            }

            // dataUsageView and daysUsageView are both UsageBarViews; each is matched by its own
            // id, so the ids, not the types, keep them apart.
            id = R.id.dataUsageView;
            UsageBarView dataUsageView = rootView.findViewById(id);
            if (dataUsageView == null) {
                break missingId;
            }

            id = R.id.daysLeft;
            TextView daysLeft = rootView.findViewById(id);
            if (daysLeft == null) {
                break missingId;
            }

            // Five TextViews are found here and below. Their order matches the constructor's,
            // which is what sends each one to the field of the same name.
            id = R.id.usageLabel;
            TextView usageLabel = rootView.findViewById(id);
            if (usageLabel == null) {
                break missingId;
            }

            id = R.id.daysLeftOverlay;
            AccessibilityOverlayView daysLeftOverlay = rootView.findViewById(id);
            if (daysLeftOverlay == null) {
                break missingId;
            }

            id = R.id.daysUsageView;
            UsageBarView daysUsageView = rootView.findViewById(id);
            if (daysUsageView == null) {
                break missingId;
            }

            id = R.id.includedCountriesButton;
            ActionButton includedCountriesButton = rootView.findViewById(id);
            if (includedCountriesButton == null) {
                break missingId;
            }

            id = R.id.unitLeft;
            TextView unitLeft = rootView.findViewById(id);
            if (unitLeft == null) {
                break missingId;
            }

            id = R.id.usedUnitText;
            TextView usedUnitText = rootView.findViewById(id);
            if (usedUnitText == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new UsageSummaryBinding((ConstraintLayout) rootView,
                    addonName,
                    appliedAlertView,
                    dataUsageView,
                    daysLeft,
                    usageLabel,
                    daysLeftOverlay,
                    daysUsageView,
                    includedCountriesButton,
                    unitLeft,
                    usedUnitText);
        }
        // Example: a layout lacking only usedUnitText passes nine lookups, then id holds
        // usedUnitText and the message ends with its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
