package app.billing.payment

import app.base.BaseUseCaseViewModel
import app.cms.events.Resource
import app.di.bindings.TaxInvoicePdfUseCase
import java.io.File

/**
 * Fetches the tax invoice PDF of a recharge; the observer saves the body into pdfFile and opens it.
 */
class TaxInvoiceDownloader(private val taxInvoicePdfUseCase: TaxInvoicePdfUseCase) :
    BaseUseCaseViewModel<Any, Any?>() {

    /**
     * Where the requested invoice is saved; set by requestTaxInvoicePdf before the request starts.
     */
    lateinit var pdfFile: File

    override fun onCleared() {
        taxInvoicePdfUseCase.cancel()
        super.onCleared()
    }

    override fun fetchData(request: Any, force: Boolean) {
        if (useCase == null) postResource(Resource.Loading())
        taxInvoicePdfUseCase(request, force, ::publishResponse)
    }

    fun requestTaxInvoicePdf(rechargeId: String, accountUuid: String, pdfFile: File) {
        this.pdfFile = pdfFile
        requestData(
            hashMapOf("rechargeId" to rechargeId, "accountUuid" to accountUuid, "source-context" to "TaxInvoice"),
            false
        )
    }
}
