/*
 * Carries loaded country names into CountryListAdapter; Loaded is its only case.
 */
package app.countries

sealed class CountryListData {

  class Loaded(val countries: List<String>) : CountryListData()
}
