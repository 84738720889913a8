package app.ui.binding2;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;

import com.dalvevan.mobile.norririx.views.SignInFooter;
import com.symetia.android.myt.views.TitleSubtitleWithLeftRightImageView;
import com.symetia.designsystem.buttons.ActionButton;

public final class SignInBinding implements ViewBinding {
    public final ActionButton actionButton;
    public final TextView captionText;
    public final View divider;
    public final SignInFooter footer;
    public final TitleSubtitleWithLeftRightImageView firstTitleSubtitle;
    public final TitleSubtitleWithLeftRightImageView secondTitleSubtitle;
    public final TitleSubtitleWithLeftRightImageView thirdTitleSubtitle;
    public final TextView subtitleText;
    public final TextView titleText;
    public final TextView detailText;
    public final TextView footnoteText;
    public final RelativeLayout root;

    /**
     * Of fifteen arguments, the two Barriers (second and fourth) and the first ActionButton
     * (eighth) are not stored. actionButton is the second ActionButton (thirteenth). The TextViews
     * map ninth to title, tenth to subtitle, eleventh to caption, fourteenth to detail and
     * fifteenth to footnote. The title-subtitle views are the third, fifth and twelfth arguments.
     */
    public SignInBinding(RelativeLayout relativeLayout, Barrier barrier, TitleSubtitleWithLeftRightImageView titleSubtitleWithLeftRightImageView, Barrier barrier2, TitleSubtitleWithLeftRightImageView titleSubtitleWithLeftRightImageView2, View view, SignInFooter signInFooter, ActionButton actionButton2, TextView textView, TextView textView2, TextView textView3, TitleSubtitleWithLeftRightImageView titleSubtitleWithLeftRightImageView3, ActionButton actionButton3, TextView textView4, TextView textView5) {
        this.root = relativeLayout;
        this.firstTitleSubtitle = titleSubtitleWithLeftRightImageView;
        this.secondTitleSubtitle = titleSubtitleWithLeftRightImageView2;
        this.divider = view;
        this.footer = signInFooter;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.captionText = textView3;
        this.thirdTitleSubtitle = titleSubtitleWithLeftRightImageView3;
        this.actionButton = actionButton3;
        this.detailText = textView4;
        this.footnoteText = textView5;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
