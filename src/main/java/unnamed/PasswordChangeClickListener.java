/*
 * Handles the two buttons of a RevokeTokenErrorFragment. Type 1 sends the user to the profile
 * screen. Type 0 navigates to login with the back stack cleared, reports a "Changed password"
 * screen load and then dismisses the dialog.
 */
package unnamed;

import androidx.navigation.fragment.NavHostFragment;
import android.view.View;

import androidx.navigation.NavController;

import app.login.nav.LoginDestClearStack;
import app.account.ui.RevokeTokenErrorFragment;
import app.analytics.AnalyticsTracker;

import com.dalvevan.mobile.norririx.main.NavMenu;

public final class PasswordChangeClickListener implements View.OnClickListener {
    // Selects which action of the screen is run
    public final int type;
    public final Object receiver;

    public PasswordChangeClickListener(int type, Object receiver) {
        this.type = type;
        this.receiver = receiver;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        if (i != 0) {
            if (i != 1) {
                // Any type other than 0 or 1 throws a NullPointerException.
                throw null;
            }
            RevokeTokenErrorFragment fragment = (RevokeTokenErrorFragment) this.receiver;
            int defaultCode = RevokeTokenErrorFragment.DEFAULT_CODE;
            fragment.navigateToProfile();
            return;
        }
        // The user name goes to the login destination along with the SERVICES menu and a true
        // flag. dismissDialog runs last, after navigation and tracking have finished using the
        // fragment.
        NavController controller = NavHostFragment.findNavController((RevokeTokenErrorFragment) this.receiver);
        String userName = ((RevokeTokenErrorFragment) this.receiver).getUserName();
        NavMenu menu = NavMenu.SERVICES;
        controller.navigate(new LoginDestClearStack(menu, true, userName, null, null, null));
        ((RevokeTokenErrorFragment) this.receiver).getOmnitureHelper().trackScreenLoaded("screenLoaded", "Changed password", null, null);
        ((RevokeTokenErrorFragment) this.receiver).dismissDialog();
    }
}
