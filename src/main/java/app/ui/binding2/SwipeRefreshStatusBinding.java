/*
 * Holds a status screen whose root is a SymetiaSwipeToRefreshLayout. Besides the root, it keeps
 * eleven of the sixteen views passed to the constructor, including a second
 * SymetiaSwipeToRefreshLayout, a LastUpdatedStatusView, an InformationPanelView and an
 * ActionButton. The views are stored as given, with no lookup or null checks.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.symetia.android.myt.views.AccessibilityOverlayView;
import com.symetia.android.myt.views.InformationPanelView;
import com.symetia.android.myt.views.LastUpdatedStatusView;
import com.symetia.android.myt.views.SymetiaSwipeToRefreshLayout;
import com.symetia.designsystem.buttons.ActionButton;

public final class SwipeRefreshStatusBinding implements ViewBinding {
    public final SymetiaSwipeToRefreshLayout root;
    public final LastUpdatedStatusView lastUpdatedStatusView;
    public final ActionButton actionButton;
    public final InformationPanelView informationPanelView;
    public final View view;
    public final LinearLayout firstLinearLayout;
    public final TextView thirdTextView;
    /**
     * This field has the same type as root. getRoot returns the first constructor argument, while
     * this field holds the eleventh.
     */
    public final SymetiaSwipeToRefreshLayout swipeToRefreshLayout;
    public final TextView fourthTextView;
    public final TextView fifthTextView;
    public final LinearLayout thirdLinearLayout;
    public final TextView sixthTextView;

    /**
     * Six TextView and three LinearLayout parameters share types, so their order alone decides
     * which views become thirdTextView, fourthTextView, fifthTextView, sixthTextView,
     * firstLinearLayout and thirdLinearLayout. The View parameter accepts any view.
     */
    public SwipeRefreshStatusBinding(SymetiaSwipeToRefreshLayout root, LastUpdatedStatusView lastUpdatedStatusView, TextView firstTextView, TextView secondTextView, ActionButton actionButton, InformationPanelView informationPanelView, View view, LinearLayout firstLinearLayout, TextView thirdTextView, LinearLayout secondLinearLayout, SymetiaSwipeToRefreshLayout swipeToRefreshLayout, ConstraintLayout constraintLayout, TextView fourthTextView, AccessibilityOverlayView accessibilityOverlayView, TextView fifthTextView, LinearLayout thirdLinearLayout, TextView sixthTextView) {
        this.root = root;
        this.lastUpdatedStatusView = lastUpdatedStatusView;
        this.actionButton = actionButton;
        this.informationPanelView = informationPanelView;
        this.view = view;
        this.firstLinearLayout = firstLinearLayout;
        this.thirdTextView = thirdTextView;
        this.swipeToRefreshLayout = swipeToRefreshLayout;
        this.fourthTextView = fourthTextView;
        this.fifthTextView = fifthTextView;
        this.thirdLinearLayout = thirdLinearLayout;
        this.sixthTextView = sixthTextView;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
