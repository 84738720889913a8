/*
 * Dispatches clicks on the entries of a ProfileFragment by type: 0 opens app settings, 1 opens the
 * about screen, 2 opens sign-in details and 3 shows the sign-out dialog.
 */
package unnamed;

import androidx.navigation.fragment.NavHostFragment;
import android.view.View;

import com.dalvevan.mobile.norririx.R;
import com.dalvevan.mobile.norririx.profile.ProfileFragment;

import app.core.util.AppUtilsKt;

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
        switch (this.type) {
            case 0:
                // Cases 0 and 1 pass the fragment to navigateWithAnimAndDisableTouch, while case 2
                // calls navigateWithAnim on the fragment's NavController. None of them passes
                // arguments.
                AppUtilsKt.navigateWithAnimAndDisableTouch((ProfileFragment) this.receiver, R.id.appSettingsDest, null);
                return;
            case 1:
                AppUtilsKt.navigateWithAnimAndDisableTouch((ProfileFragment) this.receiver, R.id.aboutDest, null);
                return;
            case 2:
                AppUtilsKt.navigateWithAnim(NavHostFragment.findNavController((ProfileFragment) this.receiver), R.id.signInDetailsDest, null);
                return;
            case 3:
                ProfileFragment profileFragment = (ProfileFragment) this.receiver;
                int i = ProfileFragment.DEFAULT_CODE;
                profileFragment.showSignOutDialog();
                return;
            default:
                // Types outside 0 to 3 throw a NullPointerException.
                throw null;
        }
    }
}
