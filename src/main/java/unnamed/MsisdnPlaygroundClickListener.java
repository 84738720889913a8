/*
 * Drives the buttons of a TestMsisdnFragment screen. Kinds 0, 1, 2 and 4 each ask one of the
 * fragment's search view models to request data, and kind 3 clears the shown results. Each view
 * model is a late-initialized field, so a click before the fragment assigns it throws
 * UninitializedPropertyAccessException naming that field. Any other kind throws
 * NullPointerException.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import app.base.BaseUseCaseViewModel;
import app.devsettings.TestMsisdnFragment;
import app.msisdn.accounts.CustomerHoldingsSearch;
import app.msisdn.accounts.MsisdnInspectSearch;
import app.msisdn.accounts.RefreshTokenSearch;
import app.msisdn.accounts.UserNamesSearch;

public final class MsisdnPlaygroundClickListener implements View.OnClickListener {
    public final Object fragment;
    // Selects which of the merged click handlers runs.
    public final int kind;

    public MsisdnPlaygroundClickListener(int i, Object obj) {
        this.kind = i;
        this.fragment = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        if (i == 0) {
            RefreshTokenSearch refreshTokenSearch = ((TestMsisdnFragment) this.fragment).msisdnRefreshTokenViewModel;
            if (refreshTokenSearch != null) {
                // The refresh-token request passes null as its first argument, while kinds 1, 2
                // and 4 pass the string MsisdnPlayground. All four pass false.
                refreshTokenSearch.requestData(null, false);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("msisdnRefreshTokenViewModel");
                // Never reached, because the call above always throws.
                throw null;
            }
        } else if (i == 1) {
            CustomerHoldingsSearch customerHoldingsSearch = ((TestMsisdnFragment) this.fragment).msisdnCustomerHoldingsViewModel;
            if (customerHoldingsSearch != null) {
                customerHoldingsSearch.requestData("MsisdnPlayground", false);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("msisdnCustomerHoldingsViewModel");
                throw null;
            }
        } else if (i == 2) {
            MsisdnInspectSearch inspectSearch = ((TestMsisdnFragment) this.fragment).msisdnInspectViewModel;
            if (inspectSearch != null) {
                inspectSearch.requestData("MsisdnPlayground", false);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("msisdnInspectViewModel");
                throw null;
            }
        } else if (i == 3) {
            // Unlike the other kinds, this branch reads no view model field through this listener,
            // so it has no uninitialized check here.
            TestMsisdnFragment.clearResults((TestMsisdnFragment) this.fragment);
        } else if (i == 4) {
            UserNamesSearch userNamesSearch = ((TestMsisdnFragment) this.fragment).msisdnUserNamesViewModel;
            if (userNamesSearch != null) {
                userNamesSearch.requestData("MsisdnPlayground", false);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("msisdnUserNamesViewModel");
                throw null;
            }
        } else {
            // Any kind outside 0 to 4 throws NullPointerException without requesting anything.
            throw null;
        }
    }
}
