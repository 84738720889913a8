/*
 * Requests a web SSO URL for a target page and returns it as an Either of Failure or
 * WebSsoResponse.
 */
package app.inject.factories.profile

import com.symetia.android.myt.services.model.WebSsoResponse
import com.symetia.android.myt.services.repository.Failure
import app.util.Either
import app.cms.api.CustomerRepository
import app.usecase.base.UseCase

class RequestWebTokenUseCase(
    private val customerRepository: CustomerRepository
) : UseCase<WebSsoResponse, String>() {

    /**
     * params is the target URL, sent beside a fixed request_type of web_token, so an empty string
     * still produces a request.
     */
    override suspend fun execute(params: String, forceRefresh: Boolean): Either<Failure, WebSsoResponse> =
        customerRepository.customerNetworkDataSource.callApi(
            customerRepository.customerNetworkDataSource.ssoApi.requestM2WUrl(
                hashMapOf("request_type" to "web_token", "targetUrl" to params)
            )
        )

}
