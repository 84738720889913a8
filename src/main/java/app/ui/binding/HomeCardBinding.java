package app.ui.binding;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.Barrier;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.symetia.android.myt.views.LozengesView;
import com.symetia.designsystem.buttons.ActionButton;

public final class HomeCardBinding implements ViewBinding {
    public final View divider;

    public final LinearLayout container;

    public final ImageView icon;

    /**
     * These references still point at the stubs after inflate(), when the stubs have left the view
     * tree.
     */
    public final ViewStub stub1;

    public final ViewStub stub2;

    public final ViewStub stub3;

    public final ViewStub stub4;

    public final ViewStub stub5;

    public final ViewStub stub6;

    public final LozengesView lozenges;

    public final ImageView badge;

    public final ActionButton actionButton;

    public final View rootView;

    /**
     * There are twenty positional parameters, six of them ViewStubs: stub1 is fourth, stub2 to
     * stub4 sixth to eighth, stub5 seventeenth and stub6 nineteenth. A swap among stubs compiles,
     * so check positions at the call site.
     */
    public HomeCardBinding(View rootView, Barrier barrier1, Barrier barrier2, ViewStub stub1, Barrier barrier3, ViewStub stub2, ViewStub stub3, ViewStub stub4, View divider, ImageView icon, Barrier barrier4, LozengesView lozenges, ActionButton actionButton, Barrier barrier, ImageView badge, ShimmerFrameLayout shimmerLoading, ViewStub stub5, View spacer, ViewStub stub6, LinearLayout container) {
        this.rootView = rootView;
        this.stub1 = stub1;
        this.stub2 = stub2;
        this.stub3 = stub3;
        this.stub4 = stub4;
        this.divider = divider;
        this.icon = icon;
        this.lozenges = lozenges;
        this.actionButton = actionButton;
        this.badge = badge;
        this.stub5 = stub5;
        this.stub6 = stub6;
        this.container = container;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
