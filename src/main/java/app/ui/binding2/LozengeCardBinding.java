package app.ui.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.symetia.android.myt.views.LozengesView;
import com.symetia.android.myt.views.TitleSubtitleWithLeftRightImageView;

public final class LozengeCardBinding implements ViewBinding {
    public final LozengesView lozenges;
    public final ConstraintLayout root;
    public final ConstraintLayout secondContainer;
    public final TitleSubtitleWithLeftRightImageView titleSubtitle;

    /**
     * root and secondContainer are both ConstraintLayouts, taken from the first and third
     * arguments. Swapping them compiles but changes what getRoot() returns. The fourth argument, a
     * plain View, is not stored.
     */
    public LozengeCardBinding(ConstraintLayout constraintLayout, TitleSubtitleWithLeftRightImageView titleSubtitleWithLeftRightImageView, ConstraintLayout constraintLayout2, View view, LozengesView lozengesView) {
        this.root = constraintLayout;
        this.titleSubtitle = titleSubtitleWithLeftRightImageView;
        this.secondContainer = constraintLayout2;
        this.lozenges = lozengesView;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
