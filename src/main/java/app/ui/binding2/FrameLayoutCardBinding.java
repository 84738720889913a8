package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.symetia.android.myt.views.IconWithTitleView;

/**
 * Exposes only the root FrameLayout, and getRoot returns it as a plain View.
 */
public final class FrameLayoutCardBinding implements ViewBinding {
    public final FrameLayout root;

    public FrameLayoutCardBinding(FrameLayout root, FrameLayout frameLayout, IconWithTitleView iconWithTitleView, CardView cardView) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
