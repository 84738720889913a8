/*
 * Keeps the summary data model and an event queue for the screen. Reading serviceSummaryDataModel
 * before it is assigned throws UninitializedPropertyAccessException.
 */
package app.factory.repository.dispatch

import androidx.lifecycle.ViewModel
import com.dalvevan.mobile.norririx.serviceplan.summary.ServiceSummaryDataModel

class ServiceSummaryViewModel : ViewModel() {
    lateinit var serviceSummaryDataModel: ServiceSummaryDataModel
    val eventQueue = ServiceSummaryEventQueue()
}
