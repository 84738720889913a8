/*
 * Binds a vertical panel of available add-ons with a loader, an error view, a suspended-message
 * text and two dividers. inflate creates the layout and passes its root to bind. bind finds each
 * required child by id, fails on the first one that is absent, and otherwise hands them all to the
 * constructor in the same order. The section header is looked up and required but not kept.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.symetia.android.myt.views.GradientLoadingBar;
import com.symetia.android.myt.views.InlinePanelRefreshView;
import com.symetia.designsystem.patterns.SectionHeader;
import androidx.annotation.NonNull;
import com.dalvevan.mobile.norririx.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

public final class InlinePanelBinding implements ViewBinding {
    public final LinearLayout availableAddOnLayout;
    public final View errorDividerView;
    public final View dividerView;
    public final GradientLoadingBar availableAddOnsLoader;
    public final InlinePanelRefreshView availableAddOnsErrorView;
    public final LinearLayout root;
    public final TextView availableAddOnsSuspendedMessage;

    /**
     * Fields follow argument order, except that the fourth argument, a SectionHeader, is not
     * stored. dividerView is the seventh argument and errorDividerView the eighth. Both are plain
     * Views, so swapping them still compiles.
     */
    public InlinePanelBinding(LinearLayout linearLayout, LinearLayout availableAddOnLayout, InlinePanelRefreshView availableAddOnsErrorView, SectionHeader availableAddOnsHeader, GradientLoadingBar availableAddOnsLoader, TextView availableAddOnsSuspendedMessage, View dividerView, View errorDividerView) {
        this.root = linearLayout;
        this.availableAddOnLayout = availableAddOnLayout;
        this.availableAddOnsErrorView = availableAddOnsErrorView;
        this.availableAddOnsLoader = availableAddOnsLoader;
        this.availableAddOnsSuspendedMessage = availableAddOnsSuspendedMessage;
        this.dividerView = dividerView;
        this.errorDividerView = errorDividerView;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    @NonNull
    public static InlinePanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InlinePanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.inline_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InlinePanelBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so the code after the block can report exactly which
        // view was missing.
        missingId: {
            id = R.id.availableAddOnLayout;
            LinearLayout availableAddOnLayout = rootView.findViewById(id);
            if (availableAddOnLayout == null) {
                break missingId;
            }

            id = R.id.availableAddOnsErrorView;
            InlinePanelRefreshView availableAddOnsErrorView = rootView.findViewById(id);
            if (availableAddOnsErrorView == null) {
                break missingId;
            }

            // availableAddOnsHeader must exist even though the constructor does not keep it; a
            // layout without it still makes bind throw.
            id = R.id.availableAddOnsHeader;
            SectionHeader availableAddOnsHeader = rootView.findViewById(id);
            if (availableAddOnsHeader == null) {
                break missingId;
            }

            id = R.id.availableAddOnsLoader;
            GradientLoadingBar availableAddOnsLoader = rootView.findViewById(id);
            if (availableAddOnsLoader == null) {
                break missingId;
            }

            id = R.id.availableAddOnsSuspendedMessage;
            TextView availableAddOnsSuspendedMessage = rootView.findViewById(id);
            if (availableAddOnsSuspendedMessage == null) {
                break missingId;
            }

            // dividerView and errorDividerView are plain Views, so these lookups check only that a
            // view with the id exists, not its class.
            id = R.id.dividerView;
            View dividerView = rootView.findViewById(id);
            if (dividerView == null) {
                break missingId;
            }

            id = R.id.errorDividerView;
            View errorDividerView = rootView.findViewById(id);
            if (errorDividerView == null) {
                break missingId;
            }

            // rootView must itself be a LinearLayout; any other root type throws
            // ClassCastException here.
            return new InlinePanelBinding((LinearLayout) rootView,
                    availableAddOnLayout,
                    availableAddOnsErrorView,
                    availableAddOnsHeader,
                    availableAddOnsLoader,
                    availableAddOnsSuspendedMessage,
                    dividerView,
                    errorDividerView);
        }
        // The message joins a fixed prefix with the full resource name of the missing id. For
        // example, if only errorDividerView is absent, the name ends in errorDividerView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
