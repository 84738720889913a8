package app.ui.binding;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.TextView;

import com.symetia.android.myt.views.LozengesView;

public final class LozengeTextBinding implements ViewBinding {
    public final View root;

    public final LozengesView lozenges;

    public final TextView title;

    public final TextView subtitle;

    /**
     * lozenges precedes the two text views; title and subtitle share a type, so only the call site
     * keeps them in order.
     */
    public LozengeTextBinding(View root, LozengesView lozenges, TextView title, TextView subtitle) {
        this.root = root;
        this.lozenges = lozenges;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
