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
 * View holder rooted at a RelativeLayout. getRoot returns rootView, and scrollView is a separate
 * field, not the root.
 */
public final class SignInProfileSetupBinding implements ViewBinding {

    @NonNull public final TitleSubtitleWithLeftRightImageView titleImage;

    @NonNull public final SignInFooter signInFooter;

    @NonNull public final RelativeLayout rootView;
    @NonNull public final TextView heading;
    /**
     * includedPanel is a nested binding, not a View.
     */
    @NonNull public final IncludedPanelBinding includedPanel;

    @NonNull public final InformationLabelWithCtaView infoLabel;

    @NonNull public final TitleSubtitleWithLeftRightImageView secondaryImage;

    @NonNull public final ProfileSetupCardView profileCard;

    @NonNull public final TitleSubtitleWithLeftRightImageView tertiaryImage;

    @NonNull public final TextView footerText;

    @NonNull public final ScrollView scrollView;

    public SignInProfileSetupBinding(
            @NonNull RelativeLayout rootView,
            @NonNull TitleSubtitleWithLeftRightImageView titleImage,
            @NonNull SignInFooter signInFooter,
            @NonNull TextView heading,
            @NonNull IncludedPanelBinding includedPanel,
            @NonNull InformationLabelWithCtaView infoLabel,
            @NonNull TitleSubtitleWithLeftRightImageView secondaryImage,
            @NonNull ProfileSetupCardView profileCard,
            @NonNull TitleSubtitleWithLeftRightImageView tertiaryImage,
            @NonNull TextView footerText,
            @NonNull ScrollView scrollView) {
        this.rootView = rootView;
        this.titleImage = titleImage;
        this.signInFooter = signInFooter;
        this.heading = heading;
        this.includedPanel = includedPanel;
        this.infoLabel = infoLabel;
        this.secondaryImage = secondaryImage;
        this.profileCard = profileCard;
        this.tertiaryImage = tertiaryImage;
        this.footerText = footerText;
        this.scrollView = scrollView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
