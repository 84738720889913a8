/*
 * Runs a developer screen for trying MSISDN lookups: two switches, a service id picker and buttons
 * that start requests through four view models, whose results are observed and written into text
 * views. createBinding inflates the layout and fills the binding, and onViewCreated then gets the
 * view models, restores the switches, wires listeners and observers, and applies the visibility
 * rules. Both switch states and the chosen service id persist in shared preferences under
 * "MSISDN_VISIBILITY", "FORCE_MSISDN" and "MSISDN_TUID_VALUE". Picking a service id, or turning
 * forced mode off, drops the cached MSISDN details and queues a cleanup worker.
 */
package app.devsettings

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import app.base.BaseFragment
import app.core.util.remove
import app.image.glide.ViewUtils
import app.msisdn.accounts.CustomerHoldingsSearch
import app.msisdn.accounts.MsisdnInspectSearch
import app.msisdn.accounts.RefreshTokenSearch
import app.msisdn.accounts.UserNamesSearch
import app.ui.binding2.SettingsFormBinding
import com.dalvevan.mobile.norririx.R
import com.dalvevan.mobile.norririx.msisdn.MsisdnCacheCleanupWorker
import com.symetia.android.myt.services.util.NetworkUtil
import unnamed.MsisdnPlaygroundClickListener

class TestMsisdnFragment : BaseFragment(), AdapterView.OnItemClickListener {
	
	lateinit var msisdnInspectViewModel: MsisdnInspectSearch
	lateinit var msisdnCustomerHoldingsViewModel: CustomerHoldingsSearch
	lateinit var msisdnRefreshTokenViewModel: RefreshTokenSearch
	lateinit var msisdnUserNamesViewModel: UserNamesSearch
	
	/**
	 * Fixed choices for the service id dropdown; the first entry is the default when forced mode
	 * turns on with no saved id.
	 */
	val serviceIds = listOf(
		"0491570006",
		"0491570156"
	)
	
	/**
	 * Set only in createBinding, so every method that reads it must run after that or it throws
	 * UninitializedPropertyAccessException.
	 */
	lateinit var binding: SettingsFormBinding
	
	override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): ViewBinding {
		// Inflated detached so the view is added by hand only when attachToRoot asks for it; a
		// null container in that case throws from the !! below.
		val view = inflater.inflate(R.layout.fragment_testmsisdn, container, false)
		
		if (attachToRoot) {
			container!!.addView(view)
		}
		
		// Looks up a view of the layout and fails with its resource name when it is missing
		fun <T : View> findRequiredView(id: Int): T =
			view.findViewById<T>(id)
				?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
		
		// The root must be a ScrollView or the cast throws, and any id missing from the layout
		// fails here with its resource name rather than later.
		binding = SettingsFormBinding(
			view as ScrollView,
			findRequiredView(R.id.autoCompleteServiceId),
			findRequiredView(R.id.clearMsisdnCacheButton),
			findRequiredView(R.id.forceMsisdnMode),
			findRequiredView(R.id.getCustomerHoldingsButton),
			findRequiredView(R.id.getMsisdnInspectButton),
			findRequiredView(R.id.getMsisdnUserNamesButton),
			findRequiredView(R.id.getNetIdTokenButton),
			findRequiredView(R.id.loadingBar),
			findRequiredView(R.id.msisdnButtonsGroup),
			findRequiredView(R.id.msisdnCustomerHoldingsText),
			findRequiredView(R.id.msisdnInspectText),
			findRequiredView(R.id.msisdnMode),
			findRequiredView(R.id.msisdnSelectTuid),
			findRequiredView(R.id.msisdnServiceidText),
			findRequiredView(R.id.msisdnStatus),
			findRequiredView(R.id.msisdnTokenText),
			findRequiredView(R.id.msisdnTuidGroup),
			findRequiredView(R.id.msisdnUserNamesText),
			findRequiredView(R.id.updateButton)
		)
		
		return binding
	}
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		
		// All four are scoped to this fragment and built by the viewModelFactory from the base
		// class.
		msisdnCustomerHoldingsViewModel = ViewModelProvider(this, viewModelFactory)[CustomerHoldingsSearch::class.java]
		msisdnInspectViewModel = ViewModelProvider(this, viewModelFactory)[MsisdnInspectSearch::class.java]
		msisdnRefreshTokenViewModel = ViewModelProvider(this, viewModelFactory)[RefreshTokenSearch::class.java]
		msisdnUserNamesViewModel = ViewModelProvider(this, viewModelFactory)[UserNamesSearch::class.java]
		
		val adapter =
			ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, serviceIds)
		binding.autoCompleteServiceId.setAdapter(adapter)
		binding.autoCompleteServiceId.onItemClickListener = this
		
		// Restore the saved switch states
		binding.msisdnMode.isChecked = preferences.getBoolean("MSISDN_VISIBILITY", false)
		binding.forceMsisdnMode.isChecked = preferences.getBoolean("FORCE_MSISDN", false)
		
		// Set changelisteners
		binding.msisdnMode.setOnClickListener(MsisdnModeClickListener(binding, this))
		// The new state is saved at once, then the TUID section is redrawn; switching off also
		// empties the shown results and clears the cache.
		binding.forceMsisdnMode.setOnCheckedChangeListener { _, isChecked ->
			val prefs = preferences
			with(prefs.edit()) {
				putBoolean("FORCE_MSISDN", isChecked)
				apply()
			}
			updateTuidSection(isChecked)
			
			if (!isChecked) {
				clearResults(this)
			}
		}
		
		// Runs after the switches are restored so the first layout matches the saved state; the
		// TUID update goes second, so forced mode can show the buttons group again after
		// updateMsisdnVisibility hid it.
		updateMsisdnVisibility(binding.msisdnMode.isChecked)
		updateTuidSection(binding.forceMsisdnMode.isChecked)
		
		// Bound to viewLifecycleOwner, so these observers stop when the view is destroyed, not the
		// fragment.
		msisdnRefreshTokenViewModel.mutableResult.observe(
			viewLifecycleOwner,
			NetIdTokenObserver(this)
		)
		
		NetworkUtil.networkStatusLiveData.observe(
			viewLifecycleOwner,
			BindStatusObserver(this)
		)
		
		msisdnCustomerHoldingsViewModel.mutableResult.observe(
			viewLifecycleOwner,
			CustomerHoldingsObserver(this)
		)
		
		msisdnInspectViewModel.mutableResult.observe(
			viewLifecycleOwner,
			MsisdnInspectObserver(this)
		)
		
		msisdnUserNamesViewModel.mutableResult.observe(
			viewLifecycleOwner,
			MsisdnUserNamesObserver(this)
		)
		
		// The five buttons share one listener class, told apart only by the index 0 to 4 passed
		// with the fragment.
		binding.getNetIdTokenButton.setOnClickListener(MsisdnPlaygroundClickListener(0, this))
		binding.getCustomerHoldingsButton.setOnClickListener(MsisdnPlaygroundClickListener(1, this))
		binding.getMsisdnInspectButton.setOnClickListener(MsisdnPlaygroundClickListener(2, this))
		binding.clearMsisdnCacheButton.setOnClickListener(MsisdnPlaygroundClickListener(3, this))
		binding.getMsisdnUserNamesButton.setOnClickListener(MsisdnPlaygroundClickListener(4, this))
		binding.updateButton.setOnClickListener(ServiceIdClickListener(binding, this))
	}
	
	override fun getInteractionName(): String {
		return "msisdn_playground"
	}
	
	fun clearMsisdnCache(context: Context?) {
		// The in-memory details are dropped every time, but the worker is queued only when a
		// context is given, so a detached fragment clears just the in-memory copy.
		userAccountManager.msisdnDetails = null
		
		val workRequest = OneTimeWorkRequestBuilder<MsisdnCacheCleanupWorker>().build()
		context?.let { WorkManager.getInstance(it).enqueue(workRequest) }
	}
	
	/**
	 * Updates MSISDN visibility based on the provided flag.
	 *
	 * @param flag The flag indicating whether MSISDN should be visible.
	 */
	fun updateMsisdnVisibility(flag: Boolean) {
		// All three checks must pass to show the buttons: with the flag on but no mobile
		// connection, the buttons hide, the force switch appears and the status text is set.
		if (flag && NetworkUtil.isMobileConnected(requireContext()) && NetworkUtil.isHomeOperatorSim(
				requireContext()
			)
		) {
			ViewUtils.show(binding.msisdnButtonsGroup)
			ViewUtils.hide(binding.forceMsisdnMode)
		} else {
			ViewUtils.hide(binding.msisdnButtonsGroup)
			ViewUtils.show(binding.forceMsisdnMode)
			binding.msisdnStatus.text = getString(R.string.not_in_symetia_network)
		}
	}
	
	/**
	 * Updates the visibility of the TUID section based on the provided flag.
	 *
	 * @param flag The flag indicating whether the TUID section should be displayed.
	 */
	fun updateTuidSection(flag: Boolean) {
		if (flag) {
			ViewUtils.show(binding.msisdnTuidGroup)
			ViewUtils.show(binding.msisdnButtonsGroup)
			binding.msisdnStatus.text = getString(R.string.not_in_symetia_network)
			
			// Reuses the saved id if there is one, otherwise saves the first entry, so a service
			// id is always stored while forced mode is on.
			preferences.getString("MSISDN_TUID_VALUE", null)?.let {
				saveServiceId(it)
			} ?: let {
				saveServiceId(serviceIds[0])
			}
			// Putting text into the autocomplete field can open its suggestion list, so it is
			// closed again here.
			binding.autoCompleteServiceId.dismissDropDown()
		} else {
			ViewUtils.hide(binding.msisdnTuidGroup)
			// Re-applies the normal visibility rules, since the forced branch showed the buttons
			// group regardless of network state.
			updateMsisdnVisibility(binding.msisdnMode.isChecked)
			// Forgetting the id means the next switch-on falls back to the first entry.
			preferences.remove("MSISDN_TUID_VALUE")
		}
	}
	
	/**
	 * Clears the MSISDN cache and saves the selected service ID to shared preferences.
	 */
	override fun onItemClick(
		parent: AdapterView<*>?,
		view: View?,
		position: Int,
		id: Long
	) {
		// The cache is cleared before the new id is stored; the cast relies on the adapter holding
		// the String entries of serviceIds.
		clearMsisdnCache(context)
		saveServiceId(parent?.getItemAtPosition(position) as String)
		ViewUtils.hideKeyboard(this)
	}
	
	/**
	 * Saves the specified Service ID to SharedPreferences and updates the UI.
	 *
	 * @param serviceId The Service ID to save.
	 */
	fun saveServiceId(serviceId: String) {
		// apply writes in the background, so the field and label below update without waiting for
		// the write.
		with(preferences.edit()) {
			putString("MSISDN_TUID_VALUE", serviceId)
			apply()
		}
		binding.autoCompleteServiceId.setText(serviceId)
		binding.msisdnServiceidText.text =
			String.format(getString(R.string.msisdn_selected_serviceid), serviceId)
	}
	
	/**
	 * Listens for clicks, not checked changes, and reads isChecked after the switch has already
	 * toggled, so the stored and applied value is the new state.
	 */
	private class MsisdnModeClickListener(
		private val binding: SettingsFormBinding,
		private val fragment: TestMsisdnFragment
	) :
		View.OnClickListener {
		
		override fun onClick(view: View?) {
			fragment.preferences.run {
				with(edit()) {
					putBoolean("MSISDN_VISIBILITY", binding.msisdnMode.isChecked)
					apply()
				}
			}
			
			fragment.updateMsisdnVisibility(binding.msisdnMode.isChecked)
		}
	}
	
	companion object {
		const val initialIndex = 0
		
		@JvmStatic
		fun clearResults(testMsisdnFragment: TestMsisdnFragment) {
			testMsisdnFragment.clearMsisdnCache(testMsisdnFragment.context)
			
			with(testMsisdnFragment) {
				binding.msisdnTokenText.text = ""
				binding.msisdnCustomerHoldingsText.text = ""
				binding.msisdnInspectText.text = ""
			}
		}
	}
}
