/*
 * Passes each SearchView query change and submit to the MytSearchView, storing the query before
 * searching; a submit also clears the SearchView's focus. Returning false leaves SearchView's
 * default handling in place.
 */
package app.countries

import androidx.appcompat.widget.SearchView
import com.dalvevan.mobile.norririx.views.MytSearchView

class CountrySearchListener(
    val searchView: SearchView,
    val mytSearchView: MytSearchView
) : SearchView.OnQueryTextListener {

  override fun onQueryTextChange(query: String?): Boolean {
    mytSearchView.apply {
      searchQuery = query
      search(query)
    }
    return false
  }

  override fun onQueryTextSubmit(query: String?): Boolean {
    mytSearchView.apply {
      searchQuery = query
      this@CountrySearchListener.searchView.clearFocus()
      search(query)
    }
    return false
  }
}
