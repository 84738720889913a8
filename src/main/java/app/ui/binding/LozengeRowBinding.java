package app.ui.binding;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.symetia.designsystem.views.LozengeView;

public final class LozengeRowBinding implements ViewBinding {
    public final View divider;

    public final RelativeLayout container;

    public final ImageView startIcon;

    public final ImageView endIcon;

    public final TextView subtitle;

    public final TextView title;

    public final LozengeView lozenge;

    public final View rootView;

    /**
     * Parameter order differs from field order. title and subtitle are both TextView and startIcon
     * and endIcon both ImageView, so swapped arguments compile and bind the wrong views.
     */
    public LozengeRowBinding(View rootView, LinearLayout layout, TextView subtitle, View divider, RelativeLayout container, ImageView startIcon, ImageView endIcon, TextView title, LozengeView lozenge) {
        this.rootView = rootView;
        this.subtitle = subtitle;
        this.divider = divider;
        this.container = container;
        this.startIcon = startIcon;
        this.endIcon = endIcon;
        this.title = title;
        this.lozenge = lozenge;
    }

    /**
     * Returns the rootView passed in, not the container.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}
