package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.symetia.android.myt.views.ClickableTextView;
import com.symetia.android.myt.views.GradientLoadingBar;
import com.symetia.designsystem.buttons.ActionButton;

/**
 * Holds the child views of a card layout. Every field is final and set once in the constructor, so
 * a binding never changes which views it points at.
 */
public final class ContentCardBinding implements ViewBinding {
    @NonNull
    public final ActionButton actionButton;
    @NonNull
    public final View dividerView;
    @NonNull
    public final View headerView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final ClickableTextView linkText;
    @NonNull
    public final GradientLoadingBar loadingBar;
    @NonNull
    public final View root;
    @NonNull
    public final TextView titleText;

    /**
     * Arguments are positional, and their order differs from the field order. Several share a
     * type, so passing headerView and dividerView swapped compiles but binds the wrong views.
     */
    public ContentCardBinding(@NonNull View rootView, @NonNull View headerView,
            @NonNull ImageView iconView, @NonNull View dividerView, @NonNull TextView titleText,
            @NonNull ActionButton actionButton, @NonNull ClickableTextView linkText,
            @NonNull GradientLoadingBar loadingBar, @NonNull RelativeLayout relativeLayout) {
        this.root = rootView;
        this.headerView = headerView;
        this.iconView = iconView;
        this.dividerView = dividerView;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.linkText = linkText;
        this.loadingBar = loadingBar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.root;
    }
}
