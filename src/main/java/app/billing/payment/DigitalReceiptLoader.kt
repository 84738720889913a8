package app.billing.payment

import app.base.BaseUseCaseViewModel
import app.cms.events.Resource
import app.di.bindings.DigitalReceiptPdfUseCase
import java.io.File

/**
 * Fetches the PDF of a recharge receipt; the observer saves the body into receiptPdfFile and opens it.
 */
class DigitalReceiptLoader(private val digitalReceiptPdfUseCase: DigitalReceiptPdfUseCase) :
    BaseUseCaseViewModel<Any, Any?>() {

    /**
     * Where the requested receipt is saved; set by requestTransactionDetails before the request starts.
     */
    lateinit var receiptPdfFile: File

    override fun onCleared() {
        digitalReceiptPdfUseCase.cancel()
        super.onCleared()
    }

    override fun fetchData(request: Any, force: Boolean) {
        if (useCase == null) postResource(Resource.Loading())
        digitalReceiptPdfUseCase(request, force, ::publishResponse)
    }

    fun requestTransactionDetails(receiptNumber: String, accountUuid: String, pdfFile: File) {
        receiptPdfFile = pdfFile
        requestData(hashMapOf("receiptNumber" to receiptNumber, "accountUuid" to accountUuid), false)
    }
}
