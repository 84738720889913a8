/*
 * Holds a start and end date for recharge history, forwards fetches to the injected handler and
 * formats dates as day-month-year text.
 */
package app.dashboard.strategicprepaid

import app.base.BaseUseCaseViewModel
import app.cms.events.Resource
import com.symetia.android.myt.services.model.RechargeHistoryModel
import app.customer.update.MapUpdateHandler
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale

class RechargeHistoryViewModel(private val rechargeHistoryUseCase: MapUpdateHandler) :
    BaseUseCaseViewModel<Any?, RechargeHistoryModel>(rechargeHistoryUseCase) {

    var startDate: String? = null
    var endDate: String? = null

    override fun fetchData(query: Any?, isUpdate: Boolean) {
        if (useCase == null) {
            postResource(Resource.Loading())
        }
        // The query must be a HashMap of strings, or the cast fails at runtime.
        rechargeHistoryUseCase(query as HashMap<String, String>, isUpdate)
    }

    fun formatDate(dateToFormat: Date): String {
        // A new formatter per call, in the English locale, gives two-digit day and month and a
        // four-digit year joined by hyphens.
        return SimpleDateFormat(
            "dd-MM-yyyy",
            Locale.ENGLISH
        ).format(dateToFormat)
    }
}
