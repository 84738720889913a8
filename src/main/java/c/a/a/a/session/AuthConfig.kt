/*
 * Pairs an auth token string with the Environment it belongs to.
 */
package c.a.a.a.session

import com.symetia.android.myt.services.api.Environment

interface AuthConfig {
    val authToken: String
    val environment: Environment
}
