/*
 * Holds references to a scrolling form made of switches, text outputs, action buttons, two view
 * groups, an autocomplete entry field and a loading bar. Nothing is looked up here: the caller
 * finds every view and passes them in one fixed order, and the object stores them for screen code
 * to read and drive.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.symetia.android.myt.views.GradientLoadingBar;
import com.symetia.designsystem.buttons.ActionButton;

public final class SettingsFormBinding implements ViewBinding {
    public final AutoCompleteTextView autoCompleteServiceId;
    public final TextView msisdnUserNamesText;
    public final ActionButton updateButton;
    public final TextView msisdnTokenText;
    /**
     * A ConstraintLayout Group applies visibility changes to every view it references, so toggling
     * this field affects several views at once.
     */
    public final Group msisdnButtonsGroup;
    public final Group msisdnTuidGroup;
    public final TextView msisdnServiceidText;
    public final ActionButton clearMsisdnCacheButton;
    public final GradientLoadingBar loadingBar;
    public final TextView msisdnStatus;
    public final Switch msisdnMode;
    public final ActionButton getCustomerHoldingsButton;
    public final TextView msisdnInspectText;
    public final ActionButton getMsisdnInspectButton;
    /**
     * forceMsisdnMode and msisdnMode are both Switches, taken from the fourth and thirteenth
     * arguments; only their position tells them apart.
     */
    public final Switch forceMsisdnMode;
    public final ActionButton getMsisdnUserNamesButton;
    public final TextView msisdnCustomerHoldingsText;
    public final ActionButton getNetIdTokenButton;
    public final ScrollView root;

    /**
     * Of the seven TextViews, msisdnSelectTuid is not stored.
     */
    public SettingsFormBinding(ScrollView scrollView, AutoCompleteTextView autoCompleteServiceId, ActionButton clearMsisdnCacheButton, Switch forceMsisdnMode, ActionButton getCustomerHoldingsButton, ActionButton getMsisdnInspectButton, ActionButton getMsisdnUserNamesButton, ActionButton getNetIdTokenButton, GradientLoadingBar loadingBar, Group msisdnButtonsGroup, TextView msisdnCustomerHoldingsText, TextView msisdnInspectText, Switch msisdnMode, TextView msisdnSelectTuid, TextView msisdnServiceidText, TextView msisdnStatus, TextView msisdnTokenText, Group msisdnTuidGroup, TextView msisdnUserNamesText, ActionButton updateButton) {
        // Arguments follow the alphabetical order of their names, not the field order. With six
        // ActionButtons, two Switches, two Groups and seven TextViews among them, a misplaced
        // argument still compiles and wires the wrong view.
        this.root = scrollView;
        this.autoCompleteServiceId = autoCompleteServiceId;
        this.clearMsisdnCacheButton = clearMsisdnCacheButton;
        this.forceMsisdnMode = forceMsisdnMode;
        this.getCustomerHoldingsButton = getCustomerHoldingsButton;
        this.getMsisdnInspectButton = getMsisdnInspectButton;
        this.getMsisdnUserNamesButton = getMsisdnUserNamesButton;
        this.getNetIdTokenButton = getNetIdTokenButton;
        this.loadingBar = loadingBar;
        this.msisdnButtonsGroup = msisdnButtonsGroup;
        this.msisdnCustomerHoldingsText = msisdnCustomerHoldingsText;
        this.msisdnInspectText = msisdnInspectText;
        this.msisdnMode = msisdnMode;
        this.msisdnServiceidText = msisdnServiceidText;
        this.msisdnStatus = msisdnStatus;
        this.msisdnTokenText = msisdnTokenText;
        this.msisdnTuidGroup = msisdnTuidGroup;
        this.msisdnUserNamesText = msisdnUserNamesText;
        this.updateButton = updateButton;
    }

    /**
     * Returns the ScrollView passed first to the constructor.
     */
    @Override
    public View getRoot() {
        return this.root;
    }
}
