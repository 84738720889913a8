package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.symetia.android.myt.views.TitleSubtitleWithLeftRightImageView;

public final class TitleSubtitleListBinding implements ViewBinding {
    public final TitleSubtitleWithLeftRightImageView itemFive;
    public final TitleSubtitleWithLeftRightImageView itemFour;
    public final TitleSubtitleWithLeftRightImageView itemOne;
    public final TitleSubtitleWithLeftRightImageView itemThree;
    public final TitleSubtitleWithLeftRightImageView itemTwo;
    public final LinearLayout root;

    /**
     * The items are assigned in argument order: the second argument is itemOne and the sixth is
     * itemFive. Fields are declared alphabetically, so declaration order says nothing about
     * argument order.
     */
    public TitleSubtitleListBinding(LinearLayout linearLayout, TitleSubtitleWithLeftRightImageView titleSubtitleWithLeftRightImageView, TitleSubtitleWithLeftRightImageView titleSubtitleWithLeftRightImageView2, TitleSubtitleWithLeftRightImageView titleSubtitleWithLeftRightImageView3, TitleSubtitleWithLeftRightImageView titleSubtitleWithLeftRightImageView4, TitleSubtitleWithLeftRightImageView titleSubtitleWithLeftRightImageView5) {
        this.root = linearLayout;
        this.itemOne = titleSubtitleWithLeftRightImageView;
        this.itemTwo = titleSubtitleWithLeftRightImageView2;
        this.itemThree = titleSubtitleWithLeftRightImageView3;
        this.itemFour = titleSubtitleWithLeftRightImageView4;
        this.itemFive = titleSubtitleWithLeftRightImageView5;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
