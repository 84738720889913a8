/*
 * Exposes seven views of an app-bar form screen: the ConstraintLayout root, the AppBarLayout, a
 * content title, a next ActionButton, a UsageBarView progress bar, a NestedScrollView and a step
 * indicator. Callers pass an already inflated root to bind, which requires eleven ids under that
 * root. Five of those views (the two frames, the collapsing toolbar, the coordinator and the
 * linear layout) are checked but not kept. Any missing id stops bind with a NullPointerException
 * naming it.
 */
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
import androidx.annotation.NonNull;
import com.dalvevan.mobile.norririx.R;

public final class ConstraintLayoutAppBarBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppBarLayout appBar;
    /**
     * contentTitle and stepIndicator are both TextView. In bind, each is found by its own id, not
     * told apart by type.
     */
    public final TextView contentTitle;
    public final ActionButton nextBtn;
    /**
     * progressBar holds a UsageBarView, not a platform ProgressBar; the field name follows the
     * layout id.
     */
    public final UsageBarView progressBar;
    public final NestedScrollView scroll;
    public final TextView stepIndicator;

    /**
     * Twelve positional arguments. Two FrameLayouts and two TextViews share types, so their
     * relative order decides which text view becomes contentTitle and which becomes
     * stepIndicator.
     */
    public ConstraintLayoutAppBarBinding(ConstraintLayout root, AppBarLayout appBar, FrameLayout collapsingToolbarContent, CollapsingToolbarLayout collapsingToolbarLayout, TextView contentTitle, CoordinatorLayout coordinatorLayout, FrameLayout formContentFrame, ActionButton nextBtn, UsageBarView progressBar, NestedScrollView scroll, LinearLayout linearLayout, TextView stepIndicator) {
        this.root = root;
        this.appBar = appBar;
        this.contentTitle = contentTitle;
        this.nextBtn = nextBtn;
        this.progressBar = progressBar;
        this.scroll = scroll;
        this.stepIndicator = stepIndicator;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    @NonNull
    public static ConstraintLayoutAppBarBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress, so the message after the block names exactly the view
        // that was absent.
        int id;
        missingId: {
            // Lookups run in a fixed order. With both appBar and stepIndicator missing, the break
            // happens at appBar and stepIndicator is never queried.
            id = R.id.appBar;
            AppBarLayout appBar = rootView.findViewById(id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.collapsingToolbarContent;
            FrameLayout collapsingToolbarContent = rootView.findViewById(id);
            if (collapsingToolbarContent == null) {
                break missingId;
            }

            id = R.id.collapsingToolbarLayout;
            CollapsingToolbarLayout collapsingToolbarLayout = rootView.findViewById(id);
            if (collapsingToolbarLayout == null) {
                break missingId;
            }

            // This lookup by R.id.contentTitle, and the later one by R.id.stepIndicator, are what
            // keep the two TextView fields apart, since the constructor cannot distinguish them by
            // type.
            id = R.id.contentTitle;
            TextView contentTitle = rootView.findViewById(id);
            if (contentTitle == null) {
                break missingId;
            }

            id = R.id.coordinatorLayout;
            CoordinatorLayout coordinatorLayout = rootView.findViewById(id);
            if (coordinatorLayout == null) {
                break missingId;
            }

            id = R.id.formContentFrame;
            FrameLayout formContentFrame = rootView.findViewById(id);
            if (formContentFrame == null) {
                break missingId;
            }

            id = R.id.nextBtn;
            ActionButton nextBtn = rootView.findViewById(id);
            if (nextBtn == null) {
                break missingId;
            }

            id = R.id.progressBar;
            UsageBarView progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.scroll;
            NestedScrollView scroll = rootView.findViewById(id);
            if (scroll == null) {
                break missingId;
            }

            id = R.id.linearLayout;
            LinearLayout linearLayout = rootView.findViewById(id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.stepIndicator;
            TextView stepIndicator = rootView.findViewById(id);
            if (stepIndicator == null) {
                break missingId;
            }

            // The root cast requires a ConstraintLayout at the top of the tree. The eleven found
            // views then go in constructor order, with contentTitle fifth and stepIndicator last.
            return new ConstraintLayoutAppBarBinding((ConstraintLayout) rootView,
                    appBar,
                    collapsingToolbarContent,
                    collapsingToolbarLayout,
                    contentTitle,
                    coordinatorLayout,
                    formContentFrame,
                    nextBtn,
                    progressBar,
                    scroll,
                    linearLayout,
                    stepIndicator);
        }
        // The failure is raised as NullPointerException, so callers cannot tell a layout mismatch
        // from other null errors by exception type alone.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
