package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.symetia.android.myt.views.LastUpdatedStatusView;

public final class LastUpdatedBinding implements ViewBinding {
    public final LastUpdatedStatusView lastUpdated;
    public final View rechargeDividerView;
    public final LinearLayout usagesLayout;
    public final LinearLayout root;
    public final TextView rechargeTitle;
    public final TextView rechargeExpireDate;

    /**
     * All arguments are stored. The two LinearLayouts are told apart only by position: the first
     * is root and the last is usagesLayout. The fourth and fifth arguments become rechargeExpireDate and
     * rechargeTitle.
     */
    public LastUpdatedBinding(LinearLayout linearLayout, LastUpdatedStatusView lastUpdated, View rechargeDividerView, TextView rechargeExpireDate, TextView rechargeTitle, LinearLayout usagesLayout) {
        this.root = linearLayout;
        this.lastUpdated = lastUpdated;
        this.rechargeDividerView = rechargeDividerView;
        this.rechargeExpireDate = rechargeExpireDate;
        this.rechargeTitle = rechargeTitle;
        this.usagesLayout = usagesLayout;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
