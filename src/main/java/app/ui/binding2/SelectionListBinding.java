package app.ui.binding2;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.symetia.android.myt.views.SymetiaSwipeToRefreshLayout;
import com.symetia.designsystem.buttons.ActionButton;
import com.symetia.designsystem.selection.controls.SingleSelectRow;

public final class SelectionListBinding implements ViewBinding {

    @NonNull public final SymetiaSwipeToRefreshLayout rootView;

    @NonNull public final SingleSelectRow emailRow;

    @NonNull public final SymetiaSwipeToRefreshLayout refreshLayout;

    @NonNull public final ActionButton actionButton;

    @NonNull public final SingleSelectRow smsRow;

    /**
     * rootView and refreshLayout share a type, as do the two select rows and the two page
     * TextViews. Position alone tells them apart, and nothing stops the same instance from filling
     * both refresh slots.
     */
    public SelectionListBinding(
            @NonNull SymetiaSwipeToRefreshLayout rootView,
            @NonNull TextView pageTitle,
            @NonNull TextView pageSubtitle,
            @NonNull SingleSelectRow emailRow,
            @NonNull RadioGroup radioGroup,
            @NonNull SymetiaSwipeToRefreshLayout refreshLayout,
            @NonNull ActionButton actionButton,
            @NonNull SingleSelectRow smsRow,
            @NonNull View selectionDivider) {
        this.rootView = rootView;
        this.emailRow = emailRow;
        this.refreshLayout = refreshLayout;
        this.actionButton = actionButton;
        this.smsRow = smsRow;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
