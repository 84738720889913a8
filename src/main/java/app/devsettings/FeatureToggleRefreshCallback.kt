package app.devsettings

class FeatureToggleRefreshCallback(val viewModel: OverrideFeatureTogglesActivity, val fromSettings: Boolean) :
    Function1<List<FeatureToggleSwitch>, Unit> {

    override fun invoke(toggleData: List<FeatureToggleSwitch>) {
        // Stores the list before showing it, so later reads of toggleList match what is on screen.
        viewModel.toggleList = viewModel.toToggleItems(toggleData, fromSettings)
        viewModel.showToggles(viewModel.toggleList)
    }
}
