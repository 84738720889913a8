/*
 * Binding for a usage row. bind resolves a barrier, six TextViews and a UsageBarView by id under
 * the given root, and the constructor keeps the root and every one of those views except the
 * barrier. The lookups run in a fixed order inside the labeled block missingId, and the first null
 * result breaks out with id naming that view. After the block, the id's resource name is thrown in
 * a NullPointerException. getRoot returns the view passed to bind.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;

import com.symetia.android.myt.views.UsageBarView;
import androidx.annotation.NonNull;
import com.dalvevan.mobile.norririx.R;

public final class UsageRowBinding implements ViewBinding {
    public final View root;

    public final TextView remainingText;

    public final TextView titleText;

    public final UsageBarView usageBar;

    public final TextView usageRemainingDaysText;

    public final TextView usageSummaryText;

    public final TextView footer;

    /**
     * A sixth TextView, placed last among the constructor's parameters, after footer.
     */
    public final TextView usageMissingText;

    /**
     * Five TextViews arrive as remainingText, titleText, usageRemainingDaysText, usageSummaryText, footer, with usageBar between
     * titleText and usageRemainingDaysText; swapping any two TextViews compiles unnoticed.
     */
    public UsageRowBinding(View root, Barrier barrier, TextView remainingText, TextView titleText, UsageBarView usageBar, TextView usageRemainingDaysText, TextView usageSummaryText, TextView footer, TextView usageMissingText) {
        this.root = root;
        this.remainingText = remainingText;
        this.titleText = titleText;
        this.usageBar = usageBar;
        this.usageRemainingDaysText = usageRemainingDaysText;
        this.usageSummaryText = usageSummaryText;
        this.footer = footer;
        this.usageMissingText = usageMissingText;
    }

    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static UsageRowBinding bind(@NonNull View rootView) {
        // Declared outside the block so that it still holds the failing id after a break.
        int id;
        missingId: {
            // The barrier must resolve for bind to succeed, even though it is not stored.
            id = R.id.barrier;
            Barrier barrier = rootView.findViewById(id);
            if (barrier == null) {
                break missingId;
            }

            id = R.id.remainingText;
            TextView remainingText = rootView.findViewById(id);
            if (remainingText == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.usageBar;
            // The generic findViewById casts to UsageBarView, so a view of another class under
            // this id fails with ClassCastException rather than the missing-id exception.
            UsageBarView usageBar = rootView.findViewById(id);
            if (usageBar == null) {
                break missingId;
            }

            id = R.id.usageRemainingDaysText;
            TextView usageRemainingDaysText = rootView.findViewById(id);
            if (usageRemainingDaysText == null) {
                break missingId;
            }

            id = R.id.usageSummaryText;
            TextView usageSummaryText = rootView.findViewById(id);
            if (usageSummaryText == null) {
                break missingId;
            }

            id = R.id.footer;
            TextView footer = rootView.findViewById(id);
            if (footer == null) {
                break missingId;
            }

            id = R.id.usageMissingText;
            TextView usageMissingText = rootView.findViewById(id);
            if (usageMissingText == null) {
                break missingId;
            }

            return new UsageRowBinding((View) rootView,
                    barrier,
                    remainingText,
                    titleText,
                    usageBar,
                    usageRemainingDaysText,
                    usageSummaryText,
                    footer,
                    usageMissingText);
        }
        // Example: with only footer absent, the first six lookups pass, id is R.id.footer at the
        // break, and the message ends with that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
