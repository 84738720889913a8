/*
 * Reacts to the end of a filter pass over the search list by switching between the result list and
 * the no-results layout, and announces the outcome for accessibility. MytSearchView.search builds
 * one per search with that view's binding, the view itself and the query, so the empty message can
 * quote the query the user typed.
 */
package com.dalvevan.mobile.norririx.views

import android.widget.Filter
import com.dalvevan.mobile.norririx.R
import app.ui.binding2.SearchListBinding
import app.image.glide.hide
import app.image.glide.show
class FilterResultListener(
    private val searchBinding: SearchListBinding,
    private val searchView: MytSearchView,
    private val query: String
) : Filter.FilterListener {
    override fun onFilterComplete(count: Int) {
        // A count of zero takes the no-results branch, while any positive count shows the list and
        // announces a plural-aware result count.
        if (count > 0) {
            searchBinding.lytNoResults.hide()
            searchBinding.searchList.show()
            val searchResultsText = searchView.resources.getQuantityString(
                R.plurals.search_results,
                count,
                count
            )
            searchView.searchBinding.root.rootView?.announceForAccessibility(searchResultsText)
        } else {
            searchBinding.searchList.hide()
            searchBinding.lytNoResults.show()
            searchBinding.emptyTitle.text = searchBinding.lytNoResults.context.getString(
                R.string.destination_not_found_title
            )
            searchBinding.lytNoResults.context.getString(
                R.string.destination_not_found_title
            ).let {
                searchView.searchBinding.root.rootView?.announceForAccessibility(it)
            }
            searchBinding.emptyMessage.text = searchBinding.lytNoResults.context.getString(
                R.string.destination_not_found_message, query
            )
        }
    }
}
