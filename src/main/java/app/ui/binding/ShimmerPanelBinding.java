/*
 * Holds typed references to a panel with a close button, divider, icon, title, subtitle, body text
 * and a shimmer layout; it has only a constructor, so callers find the views themselves.
 */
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

public final class ShimmerPanelBinding implements ViewBinding {
    @NonNull
    public final IconButton closeButton;
    /**
     * divider is a plain View, so any view class may be passed.
     */
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView iconView;
    /**
     * getRoot returns this view, the first constructor argument.
     */
    @NonNull
    public final View root;
    @NonNull
    public final TextView subTitleView;
    @NonNull
    public final TextView titleView;
    /**
     * The binding only holds this ShimmerFrameLayout; nothing here starts or stops its shimmer
     * effect.
     */
    @NonNull
    public final ShimmerFrameLayout shimmerAddressSummaryLayout;
    @NonNull
    public final TextView bodyTextView;

    /**
     * bodyTextView, subTitleTextView and titleTextView are all TextView, and rootView,
     * addressLoadingSummaryView and divider are all View. Arguments passed out of order compile
     * but bind the wrong views.
     */
    public ShimmerPanelBinding(@NonNull View rootView,
            @NonNull AccessibilityOverlayView accessibilityOverlayView,
            @NonNull View addressLoadingSummaryView, @NonNull TextView bodyTextView,
            @NonNull IconButton buttonView, @NonNull View divider,
            @NonNull ImageView iconImageView,
            @NonNull ShimmerFrameLayout shimmerAddressSummaryLayout,
            @NonNull TextView subTitleTextView, @NonNull TextView titleTextView,
            @NonNull LozengeView tvRoamingText) {
        this.root = rootView;
        this.bodyTextView = bodyTextView;
        // Several fields take different names from their arguments: buttonView fills closeButton,
        // iconImageView fills iconView, subTitleTextView fills subTitleView and titleTextView
        // fills titleView.
        this.closeButton = buttonView;
        this.divider = divider;
        this.iconView = iconImageView;
        this.shimmerAddressSummaryLayout = shimmerAddressSummaryLayout;
        this.subTitleView = subTitleTextView;
        this.titleView = titleTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.root;
    }
}
