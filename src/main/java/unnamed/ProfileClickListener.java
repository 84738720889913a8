package unnamed;

import android.view.View;

import com.dalvevan.mobile.norririx.R;
import com.dalvevan.mobile.norririx.profile.ProfileFragment;

import app.core.util.AppUtilsKt;

/**
 * Handles the four entries of a ProfileFragment. The type picks the entry.
 */
public final class ProfileClickListener implements View.OnClickListener {
    // Selects which profile entry was clicked
    public final int type;
    public final Object receiver;

    public ProfileClickListener(int type, Object receiver) {
        this.type = type;
        this.receiver = receiver;
    }

    @Override
    public final void onClick(View view) {
        // Types 0 and 1 navigate through navigateWithAnimAndDisableTouch, 2 opens sign-in details
        // and 3 shows the sign-out dialog. Any other type throws a NullPointerException.
        switch (this.type) {
            case 0:
                AppUtilsKt.navigateWithAnimAndDisableTouch((ProfileFragment) this.receiver, R.id.appSettingsDest, null, 2);
                return;
            case 1:
                AppUtilsKt.navigateWithAnimAndDisableTouch((ProfileFragment) this.receiver, R.id.aboutDest, null, 2);
                return;
            case 2:
                AppUtilsKt.navigateWithAnimWithDefaults(i0.p.e0.a.g((ProfileFragment) this.receiver), R.id.signInDetailsDest, null, 2);
                return;
            case 3:
                ProfileFragment profileFragment = (ProfileFragment) this.receiver;
                int i = ProfileFragment.DEFAULT_CODE;
                profileFragment.showSignOutDialog();
                return;
            default:
                throw null;
        }
    }
}
