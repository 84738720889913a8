package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import com.symetia.android.myt.views.GradientLoadingBar;

public final class BarTextBinding implements i0.a0.a {
    public final View root;

    public final TextView title;

    /**
     * root comes first and title last; b() returns that root.
     */
    public BarTextBinding(View root, GradientLoadingBar bar, TextView title) {
        this.root = root;
        this.title = title;
    }

    @Override
    public View b() {
        return root;
    }
}
