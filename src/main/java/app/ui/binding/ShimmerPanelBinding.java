package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.symetia.android.myt.views.AccessibilityOverlayView;
import com.symetia.designsystem.buttons.IconButton;
import com.symetia.designsystem.views.LozengeView;

/**
 * View holder for a panel with a shimmer placeholder. Fields are final and fixed at construction.
 */
public final class ShimmerPanelBinding implements ViewBinding {
    @NonNull
    public final IconButton closeButton;
    @NonNull
    public final View dividerView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final View root;
    @NonNull
    public final TextView primaryText;
    @NonNull
    public final TextView secondaryText;
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;
    @NonNull
    public final TextView titleText;

    /**
     * titleText, primaryText and secondaryText are all TextView, and rootView, view and
     * dividerView are all View. Arguments passed out of order compile but bind the wrong views.
     */
    public ShimmerPanelBinding(@NonNull View rootView,
            @NonNull AccessibilityOverlayView overlayView,
            @NonNull View view, @NonNull TextView titleText, @NonNull IconButton closeButton,
            @NonNull View dividerView, @NonNull ImageView iconView,
            @NonNull ShimmerFrameLayout shimmerLayout, @NonNull TextView primaryText,
            @NonNull TextView secondaryText, @NonNull LozengeView lozengeView) {
        this.root = rootView;
        this.titleText = titleText;
        this.closeButton = closeButton;
        this.dividerView = dividerView;
        this.iconView = iconView;
        this.shimmerLayout = shimmerLayout;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.root;
    }
}
