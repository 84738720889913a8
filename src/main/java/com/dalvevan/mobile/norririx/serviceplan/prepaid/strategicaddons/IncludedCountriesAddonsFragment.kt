/*
 * Shows, in a two-column grid inside a dismissible modal, the countries an addon covers, titled
 * with the addon type from the navigation arguments. The list comes from a CMS text found by the
 * argument key and split on comma plus space when a content reader is set. When the fragment is
 * recreated, the list comes from saved state instead. The current adapter's list goes into the
 * state bundle, so onViewCreated can rebuild the grid and skip the CMS lookup.
 */
package com.dalvevan.mobile.norririx.serviceplan.prepaid.strategicaddons

import app.prepaid.strategic.addons.IncludedCountriesAddonsFragmentArgs
import app.prepaid.strategic.addons.CountryListAdapter
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import com.dalvevan.mobile.norririx.R
import app.cache.cms.CmsTextMap
import app.ui.binding2.RecyclerListBinding
import com.dalvevan.mobile.norririx.main.ModalBaseFragment
import java.util.ArrayList
import java.util.Locale
import java.util.NoSuchElementException

/**
 * Displays a list of countries included with a selected addon
 *
 */
class IncludedCountriesAddonsFragment : ModalBaseFragment() {

    private lateinit var addonType: String
    /**
     * Null when the arguments carry no key; then onViewCreated does not call loadCmsKeys, and
     * setCmsContentReader falls back to an empty string.
     */
    private var cmsKey: String? = null

    private lateinit var binding: RecyclerListBinding
    private lateinit var countriesData: String
    private var savedCountries: ArrayList<String>? = null
    /**
     * Replaced on each showCountries call and read by onSaveInstanceState to save the list now
     * shown.
     */
    private var adapter: CountryListAdapter? = null
    override fun getInteractionName() = "included_countries_addons"
    override fun isDismissible(): Boolean {
        return true
    }

    @SuppressLint("SetTextI18n")
    override fun setCmsContentReader(cmsContentReader: CmsTextMap) {
        super.setCmsContentReader(cmsContentReader)
        // A null key, a null value or a NoSuchElementException from getValue each yield an empty
        // string instead of an error.
        val countryListData = cmsKey?.let {
            try {
                this.cmsContentReader.getValue(it) ?: ""
            } catch (e: NoSuchElementException) {
                ""
            }
        } ?: ""

        countriesData = countryListData

        // For example, "France, Italy, Japan" gives three entries, and an empty string gives one
        // empty entry; if the split result is not an ArrayList, the whole text becomes one entry.
        showCountries(
            (countriesData.split(", ") as? ArrayList<String>) ?: arrayListOf(
                countriesData
            )
        )
    }

    /**
     * Reads the lateinit binding, so it must run after createBinding; five countries in this
     * two-column vertical grid fill three rows.
     */
    private fun showCountries(countriesList: ArrayList<String>) {
        binding.countriesRecyclerView.let {
            it.layoutManager = GridLayoutManager(it.context, 2, GridLayoutManager.VERTICAL, false)
            CountryListAdapter(countriesList).apply { this@IncludedCountriesAddonsFragment.adapter = this }
            it.adapter = adapter
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Nothing is saved until a list has been shown, so a recreated fragment then goes back to
        // the CMS lookup.
        adapter?.run {
            outState.putStringArrayList(
                "country_data",
                adapter?.countryList
            )
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        showTitleRes(R.string.included_countries)
        setContentVisible(false)

        // Read before the title and the lookup below, which both use these values;
        // requireArguments throws when the fragment has none.
        IncludedCountriesAddonsFragmentArgs.fromBundle(requireArguments()).apply {
            this@IncludedCountriesAddonsFragment.addonType = this.addonType
            this@IncludedCountriesAddonsFragment.cmsKey = this.cmsKey
        }

        binding.countriesTitle.text =
            "$addonType ${getString(R.string.included_countries).lowercase(Locale.ENGLISH)}"

        // A saved list takes precedence, so the grid is rebuilt without a new CMS lookup.
        savedCountries = savedInstanceState?.getStringArrayList("country_data")

        if (savedCountries != null) {
            showCountries(savedCountries!!)
        } else {
            cmsKey?.run { this@IncludedCountriesAddonsFragment.loadCmsKeys(this) }
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding {
        return RecyclerListBinding.inflate(inflater, parent, attachToParent)
            .also { this.binding = it }
    }
}
