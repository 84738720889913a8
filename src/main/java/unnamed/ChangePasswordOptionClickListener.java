/*
 * Handles the two choices of a change-password option dialog: kind 0 chooses the current password
 * and kind 1 chooses email. Each click sends exit-link analytics with the choice's label text,
 * reports the choice through the fragment's option-selected callback, and then dismisses the
 * dialog.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import com.dalvevan.mobile.norririx.R;
import com.dalvevan.mobile.norririx.profile.ChangePasswordOptionFragment;

public final class ChangePasswordOptionClickListener implements View.OnClickListener {
    public final Object fragment;
    // Selects which of the merged click handlers runs.
    public final int kind;

    public ChangePasswordOptionClickListener(int i, Object obj) {
        this.kind = i;
        this.fragment = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        if (i == 0) {
            ChangePasswordOptionFragment changePasswordOptionFragment = (ChangePasswordOptionFragment) this.fragment;
            // The localized label is also the analytics name, so changing this string resource
            // changes what is tracked.
            String string = changePasswordOptionFragment.getString(R.string.use_current_password_text);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.use_current_password_text)");
            // Analytics runs before the callback and the dismiss, so it is sent even if the
            // callback throws.
            ChangePasswordOptionFragment.sendExitLinkAnalytics(changePasswordOptionFragment, string);
            ((ChangePasswordOptionFragment) this.fragment).getOptionSelectedListener().invoke(ChangePasswordOptionFragment.ChangePasswordOptions.USE_PASSWORD);
            ((ChangePasswordOptionFragment) this.fragment).dismiss();
        } else if (i == 1) {
            ChangePasswordOptionFragment changePasswordOptionFragment2 = (ChangePasswordOptionFragment) this.fragment;
            String string2 = changePasswordOptionFragment2.getString(R.string.use_email_text);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.use_email_text)");
            ChangePasswordOptionFragment.sendExitLinkAnalytics(changePasswordOptionFragment2, string2);
            ((ChangePasswordOptionFragment) this.fragment).getOptionSelectedListener().invoke(ChangePasswordOptionFragment.ChangePasswordOptions.USE_EMAIL);
            ((ChangePasswordOptionFragment) this.fragment).dismiss();
        } else {
            // Any kind other than 0 or 1 throws NullPointerException without sending analytics or
            // dismissing.
            throw null;
        }
    }
}
