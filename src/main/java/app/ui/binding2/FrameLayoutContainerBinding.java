/*
 * Binds the fragment_generic_container layout, whose FrameLayout root is the only view involved.
 * inflate is the only factory here, and it has no bind step or id lookups.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.dalvevan.mobile.norririx.R;

import java.util.Objects;

public final class FrameLayoutContainerBinding implements ViewBinding {
    public final FrameLayout root;

    public FrameLayoutContainerBinding(FrameLayout root, FrameLayout frameLayout) {
        this.root = root;
    }

    public static FrameLayoutContainerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_generic_container, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        Objects.requireNonNull(view, "rootView");
        FrameLayout frameLayout = (FrameLayout) view;
        // The same FrameLayout fills both constructor arguments, and the second is not stored. The
        // cast throws ClassCastException if the layout's root is any other type.
        return new FrameLayoutContainerBinding(frameLayout, frameLayout);
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
