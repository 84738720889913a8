/*
 * A developer screen that lists CMS feature toggles, filters them with a search box, and has a
 * master switch saved in preferences that controls whether toggles are overridden. Toggles are
 * loaded from the repository's data source on the IO dispatcher and passed to callbacks on the
 * main thread. The unfiltered result is kept in toggleList, and the adapter shows either that list
 * or a filtered copy of it. Turning the switch off also asks the CMS presenter for fresh data and
 * observes its single event. The coroutine scope is cancelled in onDestroy, so callbacks from
 * fetches still running at that point are dropped.
 */
package app.devsettings

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.base.BaseActivity
import app.cache.cms.CmsDataPresenter
import app.cms.CmsRepository2
import app.ui.binding2.FormSwitchRecyclerBinding
import com.symetia.android.myt.services.repository.cms.CmsFeatureToggle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OverrideFeatureTogglesActivity : BaseActivity() {

    /**
     * With a SupervisorJob, one failed fetch does not cancel the scope. The Main dispatcher makes
     * callbacks run on the UI thread.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private lateinit var toggleAdapter : ToggleOverrideAdapter
    /**
     * onCreate reads this when it builds the adapter, so it must be assigned before then or the
     * read throws.
     */
    lateinit var cmsRepo: CmsRepository2
    /**
     * Full, unfiltered list. Every search filters from this list.
     */
    var toggleList: List<FeatureToggleSwitch> = emptyList()
    private lateinit var cmsRemoteDataViewModel: CmsDataPresenter
    private lateinit var binding: FormSwitchRecyclerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        cmsRemoteDataViewModel = ViewModelProvider(this, viewModelFactory)[CmsDataPresenter::class.java]

        binding.overrideToggleSwitch.apply {
            // Defaults to false when the preference has never been written.
            isChecked = preferences.getBoolean("OVERRIDE_CMS_FEATURE_TOGGLES", false)
            setOnClickListener {
                val isChecked = binding.overrideToggleSwitch.isChecked
                preferences.edit().putBoolean("OVERRIDE_CMS_FEATURE_TOGGLES", isChecked).apply()
                // The observer is registered before requestData so it can receive the resulting
                // event.
                if(!isChecked){
                    cmsRemoteDataViewModel.singleEvent.observe(this@OverrideFeatureTogglesActivity, RestoreToggleObserver(this@OverrideFeatureTogglesActivity,isChecked))
                    cmsRemoteDataViewModel.requestData()
                }
                // Reloads the toggles, passing the switch state that was just saved to the
                // callback object.
                fetchCmsFeatureToggles(FeatureToggleRefreshCallback(this@OverrideFeatureTogglesActivity,isChecked))

            }
        }

        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        toggleAdapter = ToggleOverrideAdapter(toggleList, cmsRepo)
        binding.togglesContainerRecyclerView.apply {
            setHasFixedSize(true)
            this.layoutManager = layoutManager
            adapter = toggleAdapter
        }

        binding.searchToggle.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val text = s.toString()
                // Case-sensitive substring match on the key. Empty text matches every toggle.
                showToggles(toggleList.filter { it.key.contains(text) })
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        // Initial load. Each item gets the switch's current state as its showAll flag.
        fetchCmsFeatureToggles { results ->
            toggleList = results.toToggleItems(binding.overrideToggleSwitch.isChecked)
            showToggles(toggleList)
        }
    }

    override fun createBinding(inflater: LayoutInflater): ViewBinding {
        binding = FormSwitchRecyclerBinding.inflate(inflater)
        return binding
    }

    override fun getScreenName(): String = "feature-toggles"

    override fun onDestroy() {
        coroutineScope.cancel()
        super.onDestroy()
    }

    /**
     * Maps each CMS toggle to a row, carrying the same showAll flag on every row.
     */
    fun List<CmsFeatureToggle>.toToggleItems(showAll:Boolean)=
        this.map { FeatureToggleSwitch(it.name, it.description, it.value, showAll) }

    fun fetchCmsFeatureToggles(callback : (List<CmsFeatureToggle>)->Unit){
        coroutineScope.launch {
            val resultFeatureToggle = withContext(Dispatchers.IO) {
                cmsRepo.dataSource.getCmsFeatureToggles()
            }
            callback(resultFeatureToggle)
        }
    }

    fun showToggles(list : List<FeatureToggleSwitch>) {
        // Removes the existing child views, swaps in the adapter's list, and then refreshes all
        // rows.
        binding.togglesContainerRecyclerView.removeAllViews()
        toggleAdapter.toggles = list
        toggleAdapter.notifyDataSetChanged()
    }
}
