package app.account.sso

import android.content.Context
import app.util.Either
import com.symetia.android.myt.services.model.WebSsoResponse
import com.symetia.android.myt.services.repository.Failure

/**
 * Handles the Web SSO token result: failures are ignored, a response's
 * URL is opened in a custom tab.
 */
class SsoLoginHandler(
    val owner: WebSsoDependencies,
    val context: Context,
) : (Either<Failure, WebSsoResponse?>) -> Unit {
    override fun invoke(result: Either<Failure, WebSsoResponse?>) {
        // A Right holding null still reaches SsoResponseHandler and throws there; a Left is
        // ignored.
        result.fold(IgnoreFailureResult, SsoResponseHandler(this))
    }
}
