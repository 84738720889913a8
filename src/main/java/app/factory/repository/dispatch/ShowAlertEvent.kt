/*
 * Holds a private list position, default 0, and an optional alert.
 */
package app.factory.repository.dispatch

data class ShowAlertEvent(
    private var position : Int = 0,
    private var alertVO: ServiceSummaryAlertVO? = null
)
