package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.symetia.android.myt.views.LastUpdatedStatusView;

public final class LastUpdatedBinding implements ViewBinding {
    public final LastUpdatedStatusView statusView;
    public final View divider;
    public final LinearLayout footerLayout;
    public final LinearLayout root;
    public final TextView subtitleText;
    public final TextView titleText;

    /**
     * All arguments are stored. The two LinearLayouts are told apart only by position: the first
     * is root and the last is footerLayout. The fourth and fifth arguments become titleText and
     * subtitleText.
     */
    public LastUpdatedBinding(LinearLayout linearLayout, LastUpdatedStatusView lastUpdatedStatusView, View view, TextView textView, TextView textView2, LinearLayout linearLayout2) {
        this.root = linearLayout;
        this.statusView = lastUpdatedStatusView;
        this.divider = view;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.footerLayout = linearLayout2;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
