/*
 * Shows a full-screen, searchable list of countries taken from a comma-separated CMS value, whose
 * key arrives in the fragment arguments. onCreate stores that key. onViewCreated either restores a
 * list saved in the instance state or calls loadCmsKeys with the key. setCmsContentReader turns
 * the CMS text into a sorted list and passes it to showCountries, which installs a new adapter and
 * reapplies the current query. countryList remembers the last parsed list so that
 * onSaveInstanceState can persist it.
 */
package com.dalvevan.mobile.norririx.serviceplan.prepaid

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.cache.cms.CmsTextMap
import app.countries.CountryListAdapter
import app.countries.CountryListData
import app.dashboard.strategicprepaid.TrimmedStringComparator
import app.ui.binding2.SearchViewPairBinding
import com.dalvevan.mobile.norririx.R
import com.dalvevan.mobile.norririx.main.ModalBaseFragment
import com.dalvevan.mobile.norririx.views.MytSearchView
import java.util.Objects

class IRDayPassCountryListFragment : ModalBaseFragment() {
    /**
     * Empty until onCreate reads the arguments; with no arguments the lookups use this empty key.
     */
    var countryListKey: String = ""
    var countryList: ArrayList<String> = arrayListOf<String>()

    lateinit var countryListBinding: SearchViewPairBinding

    override fun isFullScreen(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { arguments ->
            countryListKey = arguments.getString("services_strategic_prepaid_ir_pack_countrylist").toString()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putStringArrayList("country_data",countryList)
    }
    override fun getInteractionName(): String {
        return "davinci_postpaid_ir_day_pass_country_list"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showHeading(getString(R.string.eligible_destinations))
        // A restored list is shown directly, and the return skips the CMS load entirely.
        savedInstanceState?.getStringArrayList("country_data")?.let {
            countryList = it
            showCountries(it)
            return
        }

       loadCmsKeys(countryListKey)
    }

    override fun setCmsContentReader(cmsContentReader: CmsTextMap) {
        super.setCmsContentReader(cmsContentReader)
        // When the key is absent an empty list is shown, but countryList keeps its previous
        // contents.
        if(cmsContentReader.cmsContents.containsKey(countryListKey)){
          val countryData =  this.cmsContentReader.getValue(countryListKey)
          var countries = arrayListOf<String>()
          // An empty value gives an empty list rather than a single blank entry. For example,
          // "Fiji,Japan" becomes ["Fiji", "Japan"]; split does not trim the pieces, so surrounding
          // spaces stay in each item.
          if(countryData.isNotEmpty()){
              countries = arrayListOf<String>().apply {
                  addAll(
                      countryData.split(",")
                  )
              }
              // A list with zero or one item needs no sorting.
              if(countries.size > 1){
                  countries.sortWith(TrimmedStringComparator<String>())
              }
          }
          // Saved so that a later onSaveInstanceState can restore this exact list without going
          // back to the CMS.
          countryList = countries
          showCountries(countries)
        } else showCountries(arrayListOf())
    }

    /**
     * Relies on countryListBinding, so createBinding must have run first.
     */
    fun showCountries(list: ArrayList<String>){
        val searchView = countryListBinding.secondSearchView
        val dataWithType = CountryListData.Loaded(list)
        val searchViewBinding = searchView.searchBinding
        searchView.searchAdapter = CountryListAdapter(dataWithType)
        searchViewBinding.searchList.layoutManager = LinearLayoutManager(searchView.context)
        searchViewBinding.searchList.adapter = searchView.searchAdapter
        // Reapplies whatever query is already typed, so replacing the data does not lose the
        // user's filter.
        searchView.search(searchView.searchQuery)
    }

    override fun createBinding(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        attachToParent: Boolean,
    ): ViewBinding {

        val inflate = layoutInflater.inflate(
            R.layout.fragment_country_list,
            viewGroup,
            false
        )
        if (attachToParent) viewGroup?.addView(inflate)
        Objects.requireNonNull(inflate, "rootView")
        // The same root is passed for both views, so the layout root itself must be a
        // MytSearchView.
        return SearchViewPairBinding(inflate as MytSearchView, inflate as MytSearchView)
            .also { countryListBinding = it }
    }
}
