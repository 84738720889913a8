package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.symetia.android.myt.views.GradientLoadingBar;
import com.symetia.android.myt.views.InlinePanelRefreshView;
import com.symetia.designsystem.patterns.SectionHeader;

public final class InlinePanelBinding implements ViewBinding {
    public final LinearLayout contentLayout;
    public final View dividerBottom;
    public final View dividerTop;
    public final GradientLoadingBar loadingBar;
    public final InlinePanelRefreshView refreshView;
    public final LinearLayout root;
    public final TextView titleText;

    /**
     * Fields follow argument order, except that the fourth argument, a SectionHeader, is not
     * stored. dividerTop is the seventh argument and dividerBottom the eighth. Both are plain
     * Views, so swapping them still compiles.
     */
    public InlinePanelBinding(LinearLayout linearLayout, LinearLayout linearLayout2, InlinePanelRefreshView inlinePanelRefreshView, SectionHeader sectionHeader, GradientLoadingBar gradientLoadingBar, TextView textView, View view, View view2) {
        this.root = linearLayout;
        this.contentLayout = linearLayout2;
        this.refreshView = inlinePanelRefreshView;
        this.loadingBar = gradientLoadingBar;
        this.titleText = textView;
        this.dividerTop = view;
        this.dividerBottom = view2;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
