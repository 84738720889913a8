/*
 * Watches the result of restoring feature toggles. Only a Resource.Data whose value is true shows
 * a confirmation toast and refetches the toggles. The refetch passes the same activity and
 * fromSettings flag to FeatureToggleRefreshCallback. Null, false and other resource types are
 * ignored.
 */
package app.devsettings

import android.widget.Toast
import androidx.lifecycle.Observer
import app.cms.events.Resource
import com.dalvevan.mobile.norririx.R

class RestoreToggleObserver<T>(val viewModel: OverrideFeatureTogglesActivity, val fromSettings: Boolean) : Observer<T?> {

    override fun onChanged(t: T?) {
        if (t is Resource.Data<*>) {
            // The cast is to a nullable Boolean, so a null value passes the cast and then fails
            // the true check.
            val rtn = t.value as Boolean?
            if (rtn == true) {
                Toast.makeText(viewModel, viewModel.getString(R.string.restored_feature_toggle_state_message), Toast.LENGTH_SHORT)
                    .show()
                viewModel.fetchCmsFeatureToggles(FeatureToggleRefreshCallback(viewModel, fromSettings))
            }
        }
    }
}
