/*
 * Handles a tap on a summary option row and acts only when the row's title equals the privacy
 * settings string. In that case it navigates to the service settings destination with the
 * fragment's service id, then closes the options fragment. Because it implements () -> Unit, it
 * can be passed as a plain callback.
 */
package app.factory.repository.dispatch

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import app.core.util.navigateWithAnim
import app.factory.repository.cache.ServiceSettingsFragmentArgs
import com.dalvevan.mobile.norririx.R
import com.dalvevan.mobile.norririx.serviceplan.summary.ServiceSummaryOptionsFragment
import com.symetia.android.myt.views.TitleSubtitleWithLeftRightImageView

class OpenServiceSettingsAction(val fragment: ServiceSummaryOptionsFragment, val view: TitleSubtitleWithLeftRightImageView) : () -> Unit {

    // Opens the service settings screen when the privacy settings option is chosen
    override fun invoke() {
        // The match compares the displayed title text with the localized string, so a row whose
        // title differs in any way does nothing.
        if (view.title == fragment.getString(R.string.view_your_privacy_settings)) {
            val navController = fragment.findNavController()
            val args = ServiceSettingsFragmentArgs(fragment.service.serviceId)
            val bundle = Bundle()
            // The bundle is filled by hand under "param_service_id". The args object is only used
            // to read the id back out.
            bundle.putString("param_service_id", args.paramServiceId)
            navController.navigateWithAnim(R.id.serviceSettingsDest, bundle)
            // The dismiss call comes after navigate, so the options fragment closes once the new
            // destination has been requested.
            fragment.dismiss()
        }
    }

}
