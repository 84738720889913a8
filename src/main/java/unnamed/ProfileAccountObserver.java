/*
 * Observes account changes for ProfileFragment. Kind 0 switches the profile screen between the
 * signed-in and pre-login layouts depending on whether the account is null. Kinds 1 and 2 forward
 * a non-null account to the fragment's manage-account view model as an ACCOUNT_SAVED or
 * ACCOUNT_DELETED event. Any other kind throws NullPointerException on the first change.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.account.ui.ManageAccountViewModel;
import app.ui.binding2.SignInBinding;
import app.ui.click.LinkUtils;

import com.dalvevan.mobile.norririx.R;
import com.dalvevan.mobile.norririx.profile.ManageAccountEventType;
import com.dalvevan.mobile.norririx.profile.ProfileFragment;
import com.dalvevan.mobile.norririx.views.SignInFooter;
import com.symetia.android.myt.services.model.UserAccount;
import com.symetia.android.myt.views.TitleSubtitleWithLeftRightImageView;
import com.symetia.designsystem.buttons.ActionButton;

public final class ProfileAccountObserver<T> implements Observer {
    public final Object target;
    // Selects which of the merged observers runs.
    public final int kind;

    /**
     * The target must be a ProfileFragment for every kind, and the cast happens on each change.
     */
    public ProfileAccountObserver(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // Observer
    public final void onChanged(Object obj) {
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                // Kinds 1 and 2 need a non-null account: a null value fails the check below with
                // NullPointerException before any event is posted.
                UserAccount userAccount = (UserAccount) obj;
                ManageAccountViewModel manageAccountEventViewModel = ((ProfileFragment) this.target).getManageAccountEventViewModel();
                ManageAccountEventType manageAccountEventType = ManageAccountEventType.ACCOUNT_SAVED;
                Intrinsics.checkNotNullExpressionValue(userAccount, "it");
                manageAccountEventViewModel.postEvent(manageAccountEventType, userAccount);
            } else if (i == 2) {
                UserAccount userAccount2 = (UserAccount) obj;
                ManageAccountViewModel manageAccountEventViewModel2 = ((ProfileFragment) this.target).getManageAccountEventViewModel();
                ManageAccountEventType manageAccountEventType2 = ManageAccountEventType.ACCOUNT_DELETED;
                Intrinsics.checkNotNullExpressionValue(userAccount2, "it");
                manageAccountEventViewModel2.postEvent(manageAccountEventType2, userAccount2);
            } else {
                throw null;
            }
        } else if (((UserAccount) obj) != null) {
            ProfileFragment profileFragment = (ProfileFragment) this.target;
            int code = ProfileFragment.DEFAULT_CODE;
            // Order matters here: showSignedInView runs before the views below are toggled, and
            // updateLoginUserName runs last.
            profileFragment.showSignedInView();
            // The fragment's binding is late-initialized, so an account that arrives before it is
            // set throws instead of touching the views.
            SignInBinding binding = profileFragment.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            LinkUtils linkUtils = LinkUtils.INSTANCE;
            // The three pre-login views go into one array so a single LinkUtils call disables them
            // together.
            View[] viewArr = new View[3];
            TextView textView = binding.preLoginTitle;
            Intrinsics.checkNotNullExpressionValue(textView, "preLoginTitle");
            viewArr[0] = textView;
            TextView textView2 = binding.preLogInMessage;
            Intrinsics.checkNotNullExpressionValue(textView2, "preLogInMessage");
            viewArr[1] = textView2;
            SignInFooter signInFooter = binding.bottomView;
            Intrinsics.checkNotNullExpressionValue(signInFooter, "bottomView");
            viewArr[2] = signInFooter;
            linkUtils.disableViews(viewArr);
            // Six signed-in views are enabled in one call: icon, name, email, sign-out button,
            // details panel and divider.
            View[] viewArr2 = new View[6];
            TextView textView3 = binding.userIconView;
            Intrinsics.checkNotNullExpressionValue(textView3, "userIconView");
            viewArr2[0] = textView3;
            TextView textView4 = binding.userNameTextView;
            Intrinsics.checkNotNullExpressionValue(textView4, "userNameTextView");
            viewArr2[1] = textView4;
            TextView textView5 = binding.emailIdTextView;
            Intrinsics.checkNotNullExpressionValue(textView5, "emailIdTextView");
            viewArr2[2] = textView5;
            ActionButton actionButton = binding.signOutButton;
            Intrinsics.checkNotNullExpressionValue(actionButton, "signOutButton");
            viewArr2[3] = actionButton;
            TitleSubtitleWithLeftRightImageView titleSubtitleWithLeftRightImageView = binding.signInDetailsPanel;
            Intrinsics.checkNotNullExpressionValue(titleSubtitleWithLeftRightImageView, "signInDetailsPanel");
            viewArr2[4] = titleSubtitleWithLeftRightImageView;
            View view = binding.authDivider;
            Intrinsics.checkNotNullExpressionValue(view, "authDivider");
            viewArr2[5] = view;
            linkUtils.enableViews(viewArr2);
            // signOutButton is read again as a Button to set its label, which works because
            // ActionButton is a Button subtype.
            Button button = binding.signOutButton;
            Intrinsics.checkNotNullExpressionValue(button, "signOutButton");
            // The label is set on every signed-in update, so it reads the signout string after
            // this branch whatever it held before.
            button.setText(profileFragment.getString(R.string.signout));
            ((ProfileFragment) this.target).updateLoginUserName();
        } else {
            ProfileFragment profileFragment2 = (ProfileFragment) this.target;
            int code2 = ProfileFragment.DEFAULT_CODE;
            // No views are toggled directly here; the pre-login path depends entirely on
            // showPreLoginView.
            profileFragment2.showPreLoginView();
        }
    }
}
