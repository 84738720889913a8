package app.ui.binding;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.ImageView;

public final class IconRowBinding implements ViewBinding {
    public final View root;

    public final ImageView starThree;

    public final ImageView starTwo;

    public final ImageView starFive;

    public final ImageView starFour;

    public final ImageView starOne;

    /**
     * Parameters run starFive to starTwo, unlike the field order. All are ImageView, so a misordered
     * call compiles and shuffles the icons.
     */
    public IconRowBinding(View root, ImageView starFive, ImageView starFour, ImageView starOne, ImageView starThree, ImageView starTwo) {
        this.root = root;
        this.starThree = starThree;
        this.starTwo = starTwo;
        this.starFive = starFive;
        this.starFour = starFour;
        this.starOne = starOne;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
