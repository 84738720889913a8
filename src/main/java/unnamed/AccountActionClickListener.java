/*
 * Runs one of six developer actions from a TestSsoFragment screen when a view is clicked, picked
 * by the type given at construction. Types 0 to 3 build an SsoFlowController over the fragment
 * with a fixed target URL and start it through initSsoViewModel. Type 4 opens a page in a browser
 * activity, sending the signed-in user's bearer token as a header. Type 5 logs the stored account
 * out, clears the account flag, posts a REVOKE event and closes the activity with RESULT_OK. Every
 * type casts the receiver to TestSsoFragment, so a receiver of another type fails the cast on
 * click.
 */
package unnamed;

import net.openid.appauth.AuthState;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import app.devsettings.TestSsoFragment;
import app.sso.ui.SsoFlowController;
import app.account.store.UserAccountManager;

import com.symetia.android.myt.services.model.Event;
import com.symetia.android.myt.services.model.EventType;
import com.symetia.android.myt.services.model.UserAccount;
import com.symetia.android.myt.services.model.UserAccountAndProfiles;

import java.util.HashMap;

public final class AccountActionClickListener implements View.OnClickListener {
    // Selects which developer action is run
    public final int type;
    /**
     * Held as Object and cast in each branch, so its real type is only checked when a click
     * arrives.
     */
    public final Object receiver;

    public AccountActionClickListener(int type, Object receiver) {
        this.type = type;
        this.receiver = receiver;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        if (i == 0) {
            SsoFlowController controller = new SsoFlowController((TestSsoFragment) this.receiver, "https://service.example/customer/forms/request-a-credit", "TestSsoUrl");
            // Types 0 to 2 differ only in the target URL. Each sets forceSso before
            // initSsoViewModel, so the flag is already set when the view model is initialised.
            controller.forceSso = true;
            controller.initSsoViewModel();
        } else if (i == 1) {
            SsoFlowController controller = new SsoFlowController((TestSsoFragment) this.receiver, "https://myservices.example/account/dashboard", "TestSsoUrl");
            controller.forceSso = true;
            controller.initSsoViewModel();
        } else if (i == 2) {
            SsoFlowController controller = new SsoFlowController((TestSsoFragment) this.receiver, "https://service.example/customer/forms/Advise-of-a-payment", "TestSsoUrl");
            controller.forceSso = true;
            controller.initSsoViewModel();
        } else if (i == 3) {
            SsoFlowController controller = new SsoFlowController((TestSsoFragment) this.receiver, "https://selfservice.example/deeplink", "TestSsoUrl");
            // Type 3 leaves forceSso unset. Before initialising, it gives the controller a channel
            // type and fixed diagnostic and service identifiers as parameters.
            controller.channelType = "SMARTHELP";
            HashMap<String, String> map = new HashMap<>();
            map.put("diagnosticId", "c31a5088-351b-4959-9645-637100c3c37a");
            map.put("serviceId", "test.user@mail.example");
            controller.setParams(map);
            controller.initSsoViewModel();
        } else if (i == 4) {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://preferences.example/ContactDetails/s/marketing-preferences"));
            Bundle bundle = new Bundle();
            // The prefix is built first but appended to only when a token is found, so with no
            // token the bundle stays empty instead of holding a bare "Bearer " value.
            StringBuilder builder = new StringBuilder().append("Bearer ");
            String accessToken = null;
            // Walks from the account to the user account to the auth state and stops at the first
            // null, so any missing link leaves accessToken null.
            UserAccountAndProfiles accountAndProfiles = ((TestSsoFragment) this.receiver).getUserAccountManager().getAccountAndProfiles();
            if (accountAndProfiles != null) {
                UserAccount userAccount = accountAndProfiles.getUserAccount();
                if (userAccount != null) {
                    AuthState authState = userAccount.getAuthState();
                    if (authState != null) {
                        accessToken = authState.getAccessToken();
                    }
                }
            }
            if (accessToken != null) {
                bundle.putString("Authorization", builder.append(accessToken).toString());
            }
            // Extra headers sent by the browser when opening the page
            intent.putExtra("com.android.browser.headers", bundle);
            Activity activity = ((TestSsoFragment) this.receiver).getActivity();
            // getActivity returns null when the fragment is not attached; the intent is then
            // dropped and nothing opens.
            if (activity != null) {
                activity.startActivity(intent);
            }
        } else if (i == 5) {
            // Any exception in the steps below is swallowed, so a failure part way leaves the
            // earlier steps applied, for example logout done while the account flag is still true.
            try {
                TestSsoFragment fragment = (TestSsoFragment) this.receiver;
                UserAccountAndProfiles accountAndProfiles = fragment.getUserAccountManager().getAccountAndProfiles();
                // With no stored account there is nothing to revoke, so the click does nothing.
                if (accountAndProfiles == null) {
                    return;
                }
                // Order is logout, save the account, clear the flag, post REVOKE with the user
                // name, and only then finish the activity with RESULT_OK so the caller receives
                // the result.
                fragment.signInViewModel.logout(accountAndProfiles.getUserAccount());
                fragment.signInViewModel.saveUserAccount(accountAndProfiles.getUserAccount());
                fragment.getUserAccountManager().setAccountFlag(false);
                fragment.eventViewModel.getEventLiveData().postValue(new Event<>(EventType.REVOKE, accountAndProfiles.getUserAccount().getUserName()));
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                }
            } catch (Exception exception) {
                // Failures while revoking the token are ignored
            }
        } else {
            // Any type outside 0 to 5 throws a NullPointerException.
            throw null;
        }
    }
}
