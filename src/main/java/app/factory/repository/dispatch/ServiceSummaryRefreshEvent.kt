/*
 * Data class holding one private refresh flag that defaults to false.
 */
package app.factory.repository.dispatch

data class ServiceSummaryRefreshEvent(private var shouldRefresh : Boolean = false)
