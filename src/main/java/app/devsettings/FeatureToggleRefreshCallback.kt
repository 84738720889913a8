/*
 * Receives fetched CMS feature toggles and converts them with the activity's toToggleItems,
 * passing fromSettings. It stores the result on the activity before showing that stored list.
 */
package app.devsettings

import com.symetia.android.myt.services.repository.cms.CmsFeatureToggle

class FeatureToggleRefreshCallback(val viewModel: OverrideFeatureTogglesActivity, val fromSettings: Boolean) :
    Function1<List<CmsFeatureToggle>, Unit> {

    override fun invoke(toggleData: List<CmsFeatureToggle>) {
        viewModel.toggleList = with(viewModel) { toggleData.toToggleItems(fromSettings) }
        viewModel.showToggles(viewModel.toggleList)
    }
}
