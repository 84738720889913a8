package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.symetia.android.myt.views.GradientLoadingBarWithText;
import com.symetia.android.myt.views.UsageBarView;

/**
 * View holder for a usage bar row. References are fixed at construction.
 */
public final class UsageBarBinding implements ViewBinding {
    @NonNull
    public final ImageView chevronView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final View root;
    @NonNull
    public final GradientLoadingBarWithText usageBar;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView titleText;

    /**
     * iconView comes before chevronView, and titleText before valueText. Each pair shares a type,
     * so a swapped order compiles but binds the wrong views.
     */
    public UsageBarBinding(@NonNull View rootView,
            @NonNull GradientLoadingBarWithText usageBar,
            @NonNull ImageView iconView, @NonNull UsageBarView usageBarView,
            @NonNull ConstraintLayout constraintLayout, @NonNull ImageView chevronView,
            @NonNull TextView titleText, @NonNull TextView valueText) {
        this.root = rootView;
        this.usageBar = usageBar;
        this.iconView = iconView;
        this.chevronView = chevronView;
        this.titleText = titleText;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.root;
    }
}
