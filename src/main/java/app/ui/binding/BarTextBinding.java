package app.ui.binding;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.TextView;

import com.symetia.android.myt.views.GradientLoadingBar;

public final class BarTextBinding implements ViewBinding {
    public final View root;

    public final TextView title;

    /**
     * root comes first and title last; getRoot() returns that root.
     */
    public BarTextBinding(View root, GradientLoadingBar bar, TextView title) {
        this.root = root;
        this.title = title;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
