package app.ui.binding;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.symetia.android.myt.views.AccessibilityOverlayView;

public final class AccessibilityLayoutBinding implements ViewBinding {
    public final TextView caption;

    public final TextView detail;

    public final TextView label;

    public final TextView title;

    public final TextView subtitle;

    public final ConstraintLayout rootView;

    /**
     * Five TextView parameters arrive as caption, detail, label, subtitle, title, with subtitle
     * before title; a swap among them compiles.
     */
    public AccessibilityLayoutBinding(ConstraintLayout rootView, AccessibilityOverlayView overlay, TextView caption, TextView detail, Guideline guideline, TextView label, TextView subtitle, Barrier barrier, TextView title, Space spacer, Barrier barrier1, ConstraintLayout container) {
        this.rootView = rootView;
        this.caption = caption;
        this.detail = detail;
        this.label = label;
        this.subtitle = subtitle;
        this.title = title;
    }

    /**
     * Returns rootView, not container, though both are ConstraintLayout.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}
