/*
 * Fetches a web SSO URL through RequestWebTokenUseCase and publishes its progress on ssoUrlData.
 * It first posts Loading, then FlaggedData with the returned URL, or FailureSummary on failure.
 * When addIdentity is set, loadUrl first appends Adobe Identity URL variables to the URL before
 * making the request.
 */
package app.base

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.cms.events.Resource
import app.inject.factories.profile.EncryptParamsUseCase
import app.inject.factories.profile.RequestWebTokenUseCase
import app.util.Either
import app.util.SingleEventLiveData
import com.adobe.marketing.mobile.AdobeCallback
import com.adobe.marketing.mobile.Identity
import com.symetia.android.myt.services.model.WebSsoResponse
import com.symetia.android.myt.services.repository.Failure
import javax.inject.Inject

class SsoViewModel @Inject constructor(
    private val externalUseCase: RequestWebTokenUseCase,
    val encryptParamUseCase: EncryptParamsUseCase
) : ViewModel() {

    data class SsoUrl(var url: String)

    val ssoUrlData: MutableLiveData<Resource<SsoUrl>> = SingleEventLiveData()

    fun loadUrl(url: String, addIdentity: Boolean) {
        ssoUrlData.value = Resource.Loading()
        val block = { text: Either<Failure, WebSsoResponse> ->
            text.fold({
                ssoUrlData.value = Resource.FailureSummary(it)
            }, {
                ssoUrlData.value = Resource.FlaggedData(SsoUrl(it.url))
            })
        }
        if (addIdentity) {
            // Picks the separator for the identity variables: "?" when the URL has no query,
            // otherwise "&". For example "/p" becomes "/p?<vars>" and "/p?a=1" becomes
            // "/p?a=1&<vars>".
            val format =
                if (Uri.parse(url).query == null) "%s?%s"
                else "%s&%s"
            // The request is made inside the callback, so it waits for the identity variables; a
            // null visitorId is formatted as the text "null".
            Identity.getUrlVariables(AdobeCallback<String> { visitorId: String? ->
                val url1 = String.format(format, url, visitorId)
                externalUseCase(url1) { block(it) }
            })
        } else
            externalUseCase(url) { block(it) }
    }
}
