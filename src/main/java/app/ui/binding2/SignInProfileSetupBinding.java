/*
 * Collects the views of a profile setup screen under a RelativeLayout root: three title-subtitle
 * rows, a footer, a heading, a recharge card, an advice label, an options text, a scroll view and
 * a nested binding. The constructor takes eleven arguments and stores each in the field of the
 * same name, and getRoot returns the RelativeLayout.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dalvevan.mobile.norririx.views.SignInFooter;
import com.symetia.android.myt.views.InformationLabelWithCtaView;
import com.symetia.android.myt.views.ProfileSetupCardView;
import com.symetia.android.myt.views.TitleSubtitleWithLeftRightImageView;

/**
 * View holder rooted at a RelativeLayout. getRoot returns rootView, and rechargeScrollView is a separate
 * field, not the root.
 */
public final class SignInProfileSetupBinding implements ViewBinding {

    /**
     * caldaDor, paymentSettings and rechargeForSomeoneElse share one type, so the constructor can
     * tell them apart only by argument position.
     */
    @NonNull public final TitleSubtitleWithLeftRightImageView caldaDor;

    @NonNull public final SignInFooter bottomView;

    @NonNull public final RelativeLayout rootView;
    @NonNull public final TextView heading;
    /**
     * msisdnNotFoundError is a nested binding, not a View.
     */
    @NonNull public final ActivateSimBinding msisdnNotFoundError;

    @NonNull public final InformationLabelWithCtaView needSomeAdviceView;

    @NonNull public final TitleSubtitleWithLeftRightImageView paymentSettings;

    @NonNull public final ProfileSetupCardView rechargeCard;

    @NonNull public final TitleSubtitleWithLeftRightImageView rechargeForSomeoneElse;

    /**
     * rechargeOptions and heading are both TextView, so swapping those two arguments still
     * compiles.
     */
    @NonNull public final TextView rechargeOptions;

    @NonNull public final ScrollView rechargeScrollView;

    public SignInProfileSetupBinding(
            @NonNull RelativeLayout rootView,
            @NonNull TitleSubtitleWithLeftRightImageView caldaDor,
            @NonNull SignInFooter bottomView,
            @NonNull TextView heading,
            @NonNull ActivateSimBinding msisdnNotFoundError,
            @NonNull InformationLabelWithCtaView needSomeAdviceView,
            @NonNull TitleSubtitleWithLeftRightImageView paymentSettings,
            @NonNull ProfileSetupCardView rechargeCard,
            @NonNull TitleSubtitleWithLeftRightImageView rechargeForSomeoneElse,
            @NonNull TextView rechargeOptions,
            @NonNull ScrollView rechargeScrollView) {
        // No lookups or checks happen here: the caller supplies every view and the nested binding,
        // and they must already belong to the root's hierarchy for the fields to reflect the
        // layout.
        this.rootView = rootView;
        this.caldaDor = caldaDor;
        this.bottomView = bottomView;
        this.heading = heading;
        this.msisdnNotFoundError = msisdnNotFoundError;
        this.needSomeAdviceView = needSomeAdviceView;
        this.paymentSettings = paymentSettings;
        this.rechargeCard = rechargeCard;
        this.rechargeForSomeoneElse = rechargeForSomeoneElse;
        this.rechargeOptions = rechargeOptions;
        this.rechargeScrollView = rechargeScrollView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
