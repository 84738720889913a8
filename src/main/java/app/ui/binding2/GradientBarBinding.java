/*
 * Binds a screen layout with a gradient bar, a close button and a frame container. bind finds each
 * child by ID in a fixed order and builds the binding. If it cannot find a view, it throws a
 * NullPointerException with the resource name of the first missing one.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.symetia.android.myt.views.GradientBarView;
import com.symetia.designsystem.buttons.IconButton;
import com.dalvevan.mobile.norririx.R;

/**
 * Holds a gradient bar, an icon button and a FrameLayout fragmentFrame under a ConstraintLayout root.
 * getRoot returns the root, not fragmentFrame.
 */
public final class GradientBarBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull public final GradientBarView block;

    @NonNull public final IconButton closeButton;

    @NonNull public final FrameLayout fragmentFrame;

    public GradientBarBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull GradientBarView block,
            @NonNull IconButton closeButton,
            @NonNull FrameLayout fragmentFrame) {
        this.rootView = rootView;
        this.block = block;
        this.closeButton = closeButton;
        this.fragmentFrame = fragmentFrame;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static GradientBarBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress; a break leaves it at the failing ID, e.g. a missing
        // closeButton yields an exception naming R.id.closeButton, and fragmentFrame is never
        // searched.
        int id;
        missingId: {
            id = R.id.block;
            GradientBarView block = rootView.findViewById(id);
            if (block == null) {
                break missingId;
            }

            id = R.id.closeButton;
            IconButton closeButton = rootView.findViewById(id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.fragmentFrame;
            FrameLayout fragmentFrame = rootView.findViewById(id);
            if (fragmentFrame == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, so bind expects the top view of this layout,
            // not one of its children.
            return new GradientBarBinding((ConstraintLayout) rootView,
                    block,
                    closeButton,
                    fragmentFrame);
        }
        // getResourceName converts the numeric ID into a package:type/name string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
