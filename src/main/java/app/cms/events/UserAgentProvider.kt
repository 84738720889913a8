/*
 * Implements AuthConfig by supplying a built token string and the environment that is currently
 * active in the EnvironmentManager.
 */
package app.cms.events

import android.os.Build
import c.a.a.a.session.AuthConfig
import com.symetia.android.myt.services.api.Environment
import java.util.Locale

class UserAgentProvider(var environmentManager: EnvironmentManager) : AuthConfig {
    /**
     * Rebuilt on each read: a version prefix and a pipe, then a user-agent-style string with a
     * fixed name, version, number and build label, plus the device maker, model, SDK level, OS
     * release and default locale.
     */
    override val authToken: String get() {
        val properties: String = StringBuilder().append("").append(String.format(
            "%s/%s/%s (%s; Linux; U; Android;%s;model:%s;apiVersion:%s;osRelease:%s;locale:%s)",
            "MyApp",
            "15.0.24",
            23,
            "release",
            Build.MANUFACTURER,
            Build.MODEL,
            Build.VERSION.SDK_INT.toString(),
            Build.VERSION.RELEASE,
            Locale.getDefault().toString()
        )).toString()
        return "15.0.24|$properties"
    }

    /**
     * Read on each access, so a change to activeEnvironment takes effect at once.
     */
    override val environment: Environment get() = environmentManager.activeEnvironment
}
