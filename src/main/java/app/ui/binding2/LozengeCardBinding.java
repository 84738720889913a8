package app.ui.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.symetia.android.myt.views.LozengesView;
import com.symetia.android.myt.views.TitleSubtitleWithLeftRightImageView;

public final class LozengeCardBinding implements ViewBinding {
    public final LozengesView statusView;
    public final ConstraintLayout root;
    public final ConstraintLayout clCaldaDorItemContainer;
    public final TitleSubtitleWithLeftRightImageView caldaDorServiceItemView;

    /**
     * root and clCaldaDorItemContainer are both ConstraintLayouts, taken from the first and third
     * arguments. Swapping them compiles but changes what getRoot() returns. The fourth argument, a
     * plain View, is not stored.
     */
    public LozengeCardBinding(ConstraintLayout constraintLayout, TitleSubtitleWithLeftRightImageView caldaDorServiceItemView, ConstraintLayout clCaldaDorItemContainer, View statusDivider, LozengesView statusView) {
        this.root = constraintLayout;
        this.caldaDorServiceItemView = caldaDorServiceItemView;
        this.clCaldaDorItemContainer = clCaldaDorItemContainer;
        this.statusView = statusView;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
