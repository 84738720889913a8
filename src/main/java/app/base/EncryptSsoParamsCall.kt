/*
 * Turns an encrypted session result into an SSO URL for the SsoViewModel. A failure is published
 * on ssoUrlData. On success, the token and signature are escaped according to serviceType and
 * encodeParams, joined into a query string, and passed to loadUrl with identity variables added.
 */
package app.base

import app.cms.events.Resource
import app.util.Either
import com.symetia.android.myt.services.model.EncryptedSessionData
import com.symetia.android.myt.services.repository.Failure
import java.net.URLEncoder

class EncryptSsoParamsCall(
    private val viewModel: SsoViewModel,
    private val path: String,
    private val serviceType: String,
    private val encodeParams: Boolean
) : (Either<Failure, EncryptedSessionData>) -> Unit {
    override fun invoke(encryptSsoParamUseCase: Either<Failure, EncryptedSessionData>) {
        encryptSsoParamUseCase.fold({
            viewModel.ssoUrlData.value = Resource.FailureSummary(it)
        }, {
            var encParams = it.token
            // YTT removes every "|". PVCS with encoding turns only "|" into "%7C". Any other type
            // with encoding URL-encodes the whole token. Otherwise the token is kept as it is.
            encParams = when {
                serviceType == "YTT" -> encParams.replace("|", "")
                serviceType == "PVCS" && encodeParams -> encParams.replace(
                    "|",
                    URLEncoder.encode("|", "utf-8")
                )
                encodeParams -> URLEncoder.encode(
                    encParams,
                    "utf-8"
                )
                else -> encParams
            }
            // The signature is URL-encoded only when encoding is on and the type is not PVCS.
            var signature = if (encodeParams && serviceType != "PVCS")
                URLEncoder.encode(
                    it.signature,
                    "utf-8"
                )
            else
                it.signature

            // SERVICE_MIGRATION and SMARTHELP use the names token and signature; every other type
            // uses param and s, giving for example "param=abc&s=xyz".
            val queryParamsEnc = if (serviceType == "SERVICE_MIGRATION"
                || serviceType == "SMARTHELP"
            ) "token=$encParams&signature=$signature"
            else "param=$encParams&s=$signature"

            viewModel.loadUrl("$path?$queryParamsEnc", true)
        })
    }

}
