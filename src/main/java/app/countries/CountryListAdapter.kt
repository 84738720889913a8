/*
 * Shows country names as RecyclerView rows and filters them by name prefix, with a letter header
 * above the first name of each initial letter. The names are copied once from the loaded data when
 * the adapter is built. Rows bind from visibleCountries, and the filter swaps that between the
 * full list and a new list of matches. After each swap every row is rebound, so each header is
 * worked out again against its new neighbour.
 */
package app.countries

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.image.glide.ViewUtils
import app.ui.binding2.SectionTitleBinding
import com.dalvevan.mobile.norririx.R
import com.symetia.android.myt.views.TitleSubtitleWithLeftRightImageView
import com.symetia.designsystem.patterns.SectionHeader
import java.util.Locale

class CountryListAdapter(dataWithType: CountryListData) :
    RecyclerView.Adapter<CountryListAdapter.CountryViewHolder>(), Filterable {

  /**
   * Filled only in init; the filter reads it to build its matches.
   */
  private val allCountries = mutableListOf<String>()
  /**
   * Starts as the same list object as allCountries, not a copy; an empty query points it back to
   * that list.
   */
  private var visibleCountries: List<String> = allCountries

  init {
    when (dataWithType) {
      is CountryListData.Loaded -> {
        allCountries.addAll(dataWithType.countries)
        visibleCountries = allCountries
      }
    }
  }

  override fun getItemCount(): Int = visibleCountries.size

  override fun onBindViewHolder(holder: CountryViewHolder, position: Int) {

    // A letter header opens each run of countries sharing the same first letter.
    val showHeader: Boolean =
        when {
          position == 0 -> true
          // Compares trimmed first characters case-sensitively, so for Austria, Belgium, Brazil,
          // rows 0 and 1 get the headers "A" and "B" and row 2 gets none.
          visibleCountries.size > 1 ->
              visibleCountries[position].trim().substring(0, 1) !=
                  visibleCountries[position - 1].trim().substring(0, 1)
          else -> false
        }

    val countryName = visibleCountries[position]
    holder.binding.sectionHeader.apply {

      binding.sectionTitleHeading.importantForAccessibility =
          View.IMPORTANT_FOR_ACCESSIBILITY_NO
      binding.sectionTitleDescription.importantForAccessibility =
          View.IMPORTANT_FOR_ACCESSIBILITY_NO
      binding.sectionTitleAction.importantForAccessibility =
          View.IMPORTANT_FOR_ACCESSIBILITY_NO
      binding.sectionTitleActionBase.importantForAccessibility =
          View.IMPORTANT_FOR_ACCESSIBILITY_NO
      // Rows are recycled, so the else branch must hide a header that an earlier binding showed.
      if (showHeader) {
        val headerSectionTitle = countryName.trim().substring(0, 1)
        setTitleContent(
            headerSectionTitle,
            "",
            "",
            SectionHeader.SectionTitleStyles.L2.ordinal)
        title = headerSectionTitle
        actionLabel = ""
        updateContentDescriptions()
        ViewUtils.show(this)
      } else visibility = View.GONE
    }

    holder.binding.titleView.apply {
      title = countryName.trim()
      setRightIconVisible(false)
      isClickable = false
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryViewHolder {
    // The root must be a LinearLayout, and each required child view must exist, or creation throws
    // with the missing view's resource name.
    val itemView =
        LayoutInflater.from(parent.context).inflate(R.layout.country_list_item_view, parent, false)
    val titleView =
        itemView.findViewById<TitleSubtitleWithLeftRightImageView>(R.id.countryNameView)
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                    itemView.resources.getResourceName(R.id.countryNameView))
    val sectionHeader =
        itemView.findViewById<SectionHeader>(R.id.sectionHeader)
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                    itemView.resources.getResourceName(R.id.sectionHeader))
    return CountryViewHolder(
        SectionTitleBinding(itemView as LinearLayout, titleView, sectionHeader))
  }

  override fun getFilter(): Filter = CountryFilter()

  class CountryViewHolder(val binding: SectionTitleBinding) :
      RecyclerView.ViewHolder(binding.root)

  private inner class CountryFilter : Filter() {

    override fun performFiltering(constraint: CharSequence): FilterResults {
      val filterResults = FilterResults()
      // An empty query hands back allCountries itself, which restores the unfiltered list without
      // copying it.
      if (constraint.isEmpty()) {
        filterResults.count = allCountries.size
        filterResults.values = allCountries
      } else {
        val constraintString = constraint.toString().lowercase(Locale.getDefault())
        val tempList = mutableListOf<String>()
        allCountries.forEach {
          // Matching is a case-insensitive prefix test on the trimmed name: "be" matches "Belgium"
          // and " Benin" but not "Lebanon".
          if (it.trim().startsWith(constraintString, true)) tempList.add(it)
        }
        filterResults.count = tempList.size
        filterResults.values = tempList
      }
      return filterResults
    }

    override fun publishResults(constraint: CharSequence, results: FilterResults) {
      // When nothing matches, the list shows no rows.
      if (results.values != null) {
        // performFiltering always returns a list, empty when nothing matches, so this branch runs
        // for every query; notifyDataSetChanged rebinds every row so the headers follow the new
        // list.
        visibleCountries = results.values as MutableList<String>
        notifyDataSetChanged()
      }
    }
  }
}
