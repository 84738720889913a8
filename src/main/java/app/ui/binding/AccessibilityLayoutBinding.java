/*
 * View binding for a ConstraintLayout-rooted layout. bind looks up eleven child views by id, and
 * the constructor keeps six of them, the root and five TextViews, as public final fields. The
 * lookups run in a fixed order inside the labeled block missingId, and the first lookup that
 * returns null breaks out with id still holding the id that failed. After the block, that id is
 * turned into its resource name and thrown as a NullPointerException. getRoot returns the
 * ConstraintLayout that was passed to bind.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.symetia.android.myt.views.AccessibilityOverlayView;
import androidx.annotation.NonNull;
import com.dalvevan.mobile.norririx.R;

public final class AccessibilityLayoutBinding implements ViewBinding {
    public final TextView dataText;

    public final TextView dataTitle;

    public final TextView daysText;

    public final TextView resetInfo;

    public final TextView daysTitle;

    /**
     * Holds the view given to bind, cast to ConstraintLayout; getRoot returns it.
     */
    public final ConstraintLayout rootView;

    /**
     * Five TextView parameters arrive as dataText, dataTitle, daysText, daysTitle, resetInfo, with daysTitle
     * before resetInfo; a swap among them compiles.
     */
    public AccessibilityLayoutBinding(ConstraintLayout rootView, AccessibilityOverlayView overlay, TextView dataText, TextView dataTitle, Guideline guideline, TextView daysText, TextView daysTitle, Barrier barrier, TextView resetInfo, Space spacer, Barrier barrier1, ConstraintLayout container) {
        this.rootView = rootView;
        this.dataText = dataText;
        this.dataTitle = dataTitle;
        this.daysText = daysText;
        this.daysTitle = daysTitle;
        this.resetInfo = resetInfo;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static AccessibilityLayoutBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block so that, after a break, it still names the
        // lookup that failed.
        int id;
        // Every one of the eleven ids must resolve under rootView, including those of views the
        // constructor receives but keeps no field for. A single absent id aborts the bind.
        missingId: {
            id = R.id.overlay;
            // findViewById searches rootView and all its descendants, so a matching id anywhere in
            // the subtree satisfies the check.
            AccessibilityOverlayView overlay = rootView.findViewById(id);
            if (overlay == null) {
                break missingId;
            }

            id = R.id.dataText;
            TextView dataText = rootView.findViewById(id);
            if (dataText == null) {
                break missingId;
            }

            id = R.id.dataTitle;
            TextView dataTitle = rootView.findViewById(id);
            if (dataTitle == null) {
                break missingId;
            }

            id = R.id.guideline;
            Guideline guideline = rootView.findViewById(id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.daysText;
            TextView daysText = rootView.findViewById(id);
            if (daysText == null) {
                break missingId;
            }

            id = R.id.daysTitle;
            TextView daysTitle = rootView.findViewById(id);
            if (daysTitle == null) {
                break missingId;
            }

            id = R.id.barrier;
            Barrier barrier = rootView.findViewById(id);
            if (barrier == null) {
                break missingId;
            }

            id = R.id.resetInfo;
            TextView resetInfo = rootView.findViewById(id);
            if (resetInfo == null) {
                break missingId;
            }

            id = R.id.spacer;
            Space spacer = rootView.findViewById(id);
            if (spacer == null) {
                break missingId;
            }

            id = R.id.barrier1;
            Barrier barrier1 = rootView.findViewById(id);
            if (barrier1 == null) {
                break missingId;
            }

            id = R.id.container;
            ConstraintLayout container = rootView.findViewById(id);
            if (container == null) {
                break missingId;
            }

            // Reached only when all eleven lookups have succeeded. The cast still throws
            // ClassCastException if rootView is not a ConstraintLayout, even though every child
            // was found.
            return new AccessibilityLayoutBinding((ConstraintLayout) rootView,
                    overlay,
                    dataText,
                    dataTitle,
                    guideline,
                    daysText,
                    daysTitle,
                    barrier,
                    resetInfo,
                    spacer,
                    barrier1,
                    container);
        }
        // Example: if daysText is absent, id equals R.id.daysText at the break, and the message
        // ends with that id's full resource name in package:type/entry form. getResourceName
        // throws Resources.NotFoundException if the id is not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
