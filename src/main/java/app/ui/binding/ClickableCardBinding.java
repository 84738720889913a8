package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.symetia.android.myt.views.ClickableTextView;

/**
 * View holder for a clickable card. Each reference is final and fixed at construction.
 */
public final class ClickableCardBinding implements ViewBinding {
    @NonNull
    public final TextView bodyText;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final ClickableTextView linkText;
    @NonNull
    public final View root;

    /**
     * Pass iconView before linkText and bodyText. This order differs from the field declaration
     * order.
     */
    public ClickableCardBinding(@NonNull View rootView, @NonNull ImageView iconView,
            @NonNull ClickableTextView linkText, @NonNull TextView bodyText) {
        this.root = rootView;
        this.iconView = iconView;
        this.linkText = linkText;
        this.bodyText = bodyText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.root;
    }
}
