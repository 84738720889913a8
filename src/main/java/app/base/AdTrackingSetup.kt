/*
 * Saves the Boolean from a successful result into the activity's preferences under
 * "is_ad_tracking_enabled"; a Failure is ignored and leaves any stored value as it was.
 */
package app.base

import androidx.core.content.edit
import app.util.Either
import com.symetia.android.myt.services.repository.Failure

class AdTrackingSetup(val activity: BaseActivity) : ((Either<Failure, Boolean>) -> Unit) {
    override fun invoke(adID: Either<Failure, Boolean>) {
        adID.fold({}, {
            activity.preferences.edit {
                putBoolean("is_ad_tracking_enabled", it)
            }
        })
    }
}
