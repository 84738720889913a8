package app.ui.binding;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.ImageView;

public final class IconRowBinding implements ViewBinding {
    public final View root;

    public final ImageView iconD;

    public final ImageView iconE;

    public final ImageView iconA;

    public final ImageView iconB;

    public final ImageView iconC;

    /**
     * Parameters run iconA to iconE, unlike the field order. All are ImageView, so a misordered
     * call compiles and shuffles the icons.
     */
    public IconRowBinding(View root, ImageView iconA, ImageView iconB, ImageView iconC, ImageView iconD, ImageView iconE) {
        this.root = root;
        this.iconD = iconD;
        this.iconE = iconE;
        this.iconA = iconA;
        this.iconB = iconB;
        this.iconC = iconC;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
