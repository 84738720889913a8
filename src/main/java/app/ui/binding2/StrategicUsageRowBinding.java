/*
 * Inflates a usage row and binds its two action buttons and its usage display under a
 * ConstraintLayout root. inflate looks the three children up by id in nested checks and throws
 * naming the first one that is missing. The constructor just stores what it is given.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvevan.mobile.norririx.R;
import com.symetia.android.myt.views.UsageDisplayView;
import com.symetia.designsystem.buttons.ActionButton;

public final class StrategicUsageRowBinding implements ViewBinding {
    public final ActionButton breakDownButton;
    public final ActionButton includedCountriesButton;
    public final UsageDisplayView strategicUsageView;
    public final ConstraintLayout root;

    /**
     * The two ActionButtons are positional: the second argument becomes breakDownButton and the
     * third includedCountriesButton.
     */
    public StrategicUsageRowBinding(ConstraintLayout constraintLayout, ActionButton actionButton, ActionButton actionButton2, UsageDisplayView usageDisplayView) {
        this.root = constraintLayout;
        this.breakDownButton = actionButton;
        this.includedCountriesButton = actionButton2;
        this.strategicUsageView = usageDisplayView;
    }

    public static StrategicUsageRowBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // viewGroup lends layout parameters to the inflated root, but attachToRoot is false, so
        // nothing is attached here.
        View inflate = layoutInflater.inflate(R.layout.view_strategic_prepaid_usage_row, viewGroup, false);
        // throw null raises NullPointerException, so passing true fails after inflation.
        if (z) {
            // attaching to a parent is not supported
            throw null;
        }
        // i is moved forward before each lookup, so on failure it still names the view that was
        // null.
        int i = R.id.breakDownButton;
        ActionButton actionButton = (ActionButton) inflate.findViewById(R.id.breakDownButton);
        if (actionButton != null) {
            i = R.id.includedCountriesButton;
            ActionButton actionButton2 = (ActionButton) inflate.findViewById(R.id.includedCountriesButton);
            if (actionButton2 != null) {
                i = R.id.strategicUsageView;
                UsageDisplayView usageDisplayView = (UsageDisplayView) inflate.findViewById(R.id.strategicUsageView);
                if (usageDisplayView != null) {
                    // The inflated root must be a ConstraintLayout, or this cast throws
                    // ClassCastException.
                    return new StrategicUsageRowBinding((ConstraintLayout) inflate, actionButton, actionButton2, usageDisplayView);
                }
            }
        }
        // Example: if breakDownButton is present but includedCountriesButton is absent, i was last
        // set to includedCountriesButton, and its resource name goes into the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
