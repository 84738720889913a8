/*
 * Keeps a RelativeLayout screen with three title-subtitle panels, user detail texts, a divider, a
 * footer and a sign-out button. The caller supplies every view. The constructor does not keep the
 * barriers and one button; it exposes the rest as fields and returns the root from getRoot.
 */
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
    public final ActionButton signOutButton;
    public final TextView preLoginTitle;
    public final View authDivider;
    public final SignInFooter bottomView;
    public final TitleSubtitleWithLeftRightImageView aboutNorriRixPanel;
    public final TitleSubtitleWithLeftRightImageView appSettingsPanel;
    /**
     * The three panels share a type and come from the third, fifth and twelfth arguments, so only
     * position decides which field each one fills.
     */
    public final TitleSubtitleWithLeftRightImageView signInDetailsPanel;
    public final TextView preLogInMessage;
    /**
     * The five TextView fields come from arguments nine to eleven, fourteen and fifteen, so they
     * too depend entirely on argument order.
     */
    public final TextView emailIdTextView;
    public final TextView userIconView;
    public final TextView userNameTextView;
    public final RelativeLayout root;

    /**
     * Of fifteen arguments, the two Barriers (second and fourth) and developerPlaygroundButton
     * (eighth) are not stored.
     */
    public SignInBinding(RelativeLayout relativeLayout, Barrier aboutNorriRixBarrier, TitleSubtitleWithLeftRightImageView aboutNorriRixPanel, Barrier appSettingsBarrier, TitleSubtitleWithLeftRightImageView appSettingsPanel, View authDivider, SignInFooter bottomView, ActionButton developerPlaygroundButton, TextView emailIdTextView, TextView preLogInMessage, TextView preLoginTitle, TitleSubtitleWithLeftRightImageView signInDetailsPanel, ActionButton signOutButton, TextView userIconView, TextView userNameTextView) {
        // The root is the RelativeLayout passed first, and getRoot returns it.
        this.root = relativeLayout;
        this.aboutNorriRixPanel = aboutNorriRixPanel;
        this.appSettingsPanel = appSettingsPanel;
        this.authDivider = authDivider;
        this.bottomView = bottomView;
        this.emailIdTextView = emailIdTextView;
        this.preLogInMessage = preLogInMessage;
        this.preLoginTitle = preLoginTitle;
        this.signInDetailsPanel = signInDetailsPanel;
        this.signOutButton = signOutButton;
        this.userIconView = userIconView;
        this.userNameTextView = userNameTextView;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
