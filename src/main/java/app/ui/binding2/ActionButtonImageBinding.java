/*
 * Holds typed references to views of a layout whose root is a ConstraintLayout containing an
 * action button and image views. The constructor takes eight views but keeps only four, and
 * getRoot returns the ConstraintLayout. No method here looks views up, so the caller supplies
 * every reference.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.symetia.designsystem.buttons.ActionButton;

public final class ActionButtonImageBinding implements ViewBinding {

    @NonNull public final ConstraintLayout rootView;

    @NonNull public final ActionButton actionButton;

    @NonNull public final ImageView imgBack;

    @NonNull public final ImageView rightIcon;

    /**
     * The three ImageView arguments differ only by position, so imgBack and rightIcon must be
     * passed in exactly this order.
     */
    public ActionButtonImageBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ActionButton actionButton,
            @NonNull LinearLayout containerLabel,
            @NonNull ImageView imgBack,
            @NonNull ImageView rightIcon,
            @NonNull ImageView rightIconMargined,
            @NonNull TextView subtitle,
            @NonNull TextView title) {
        // containerLabel, rightIconMargined, subtitle and title are accepted but not assigned, so
        // they cannot be reached later through this object.
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.imgBack = imgBack;
        this.rightIcon = rightIcon;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
