package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.symetia.android.myt.views.UsageBarView;
import com.symetia.designsystem.buttons.ActionButton;

/**
 * Screen with a collapsing app bar above a NestedScrollView, plus a usage bar and an action
 * button, all under a ConstraintLayout root.
 */
public final class ConstraintLayoutAppBarBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppBarLayout appBarLayout;
    public final TextView firstTextView;
    public final ActionButton actionButton;
    public final UsageBarView usageBarView;
    public final NestedScrollView nestedScrollView;
    public final TextView secondTextView;

    /**
     * Twelve positional arguments. Two FrameLayouts and two TextViews share types, so their
     * relative order decides which text view becomes firstTextView and which becomes
     * secondTextView.
     */
    public ConstraintLayoutAppBarBinding(ConstraintLayout root, AppBarLayout appBarLayout, FrameLayout firstFrameLayout, CollapsingToolbarLayout collapsingToolbarLayout, TextView firstTextView, CoordinatorLayout coordinatorLayout, FrameLayout secondFrameLayout, ActionButton actionButton, UsageBarView usageBarView, NestedScrollView nestedScrollView, LinearLayout linearLayout, TextView secondTextView) {
        this.root = root;
        this.appBarLayout = appBarLayout;
        this.firstTextView = firstTextView;
        this.actionButton = actionButton;
        this.usageBarView = usageBarView;
        this.nestedScrollView = nestedScrollView;
        this.secondTextView = secondTextView;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
