/*
 * Keeps references to a scrollable list of controls: a mode switch, a token text and seven action
 * buttons, all supplied by the caller. Nothing is looked up here; the object only stores what it
 * is given and exposes the ScrollView as its root.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.symetia.designsystem.buttons.ActionButton;

public final class ActionListBinding implements ViewBinding {
    public final ActionButton ssoRevokeToken;
    public final ActionButton ssoCommunityMarketing;
    public final ActionButton ssoMySymetiaWeb;
    public final ActionButton ssoMyAccount;
    public final ActionButton ssoTestAccessToken;
    public final ActionButton ssoMySymetiaWebProd;
    public final ActionButton refreshMsisdn;
    public final Switch msisdnMode;
    public final TextView msisdnTokenText;
    public final ScrollView root;

    /**
     * After the ScrollView come the switch, the text, then the seven ActionButtons in an order
     * that differs from the field order. Because the seven share a type, passing them in another
     * order still compiles and wires each field to a different button.
     */
    public ActionListBinding(ScrollView scrollView, Switch msisdnMode, TextView msisdnTokenText, ActionButton refreshMsisdn, ActionButton ssoCommunityMarketing, ActionButton ssoMyAccount, ActionButton ssoMySymetiaWeb, ActionButton ssoMySymetiaWebProd, ActionButton ssoRevokeToken, ActionButton ssoTestAccessToken) {
        this.root = scrollView;
        this.msisdnMode = msisdnMode;
        this.msisdnTokenText = msisdnTokenText;
        this.refreshMsisdn = refreshMsisdn;
        this.ssoCommunityMarketing = ssoCommunityMarketing;
        this.ssoMyAccount = ssoMyAccount;
        this.ssoMySymetiaWeb = ssoMySymetiaWeb;
        this.ssoMySymetiaWebProd = ssoMySymetiaWebProd;
        this.ssoRevokeToken = ssoRevokeToken;
        this.ssoTestAccessToken = ssoTestAccessToken;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
