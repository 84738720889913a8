/*
 * Shows a fixed list of country names, one text row each, using a single holder type.
 */
package app.prepaid.strategic.addons

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.ViewCountryListItemsBinding

class CountryListAdapter(val countryList: ArrayList<String>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = countryList.size

    class CountryViewHolder(val binding: ViewCountryListItemsBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        /**
         * The cast holds because onCreateViewHolder only ever creates CountryViewHolder.
         */
        val viewHolder = holder as CountryViewHolder
        val item = countryList[position]
        /**
         * Surrounding whitespace is trimmed only for display; the list entry itself keeps it.
         */
        viewHolder.binding.countryNameText.text = item.trim()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = ViewCountryListItemsBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return CountryViewHolder(view)
    }
}
