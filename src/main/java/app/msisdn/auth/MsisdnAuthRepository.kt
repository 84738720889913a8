/*
 * Instrumented repository over a MsisdnAuthDataSource, with no members beyond those of
 * BaseDataSource.
 */
package app.msisdn.auth

import app.cache.BaseDataSource
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class MsisdnAuthRepository(
    val msisdnNetworkDataSource: MsisdnAuthDataSource
) : BaseDataSource() {
}
