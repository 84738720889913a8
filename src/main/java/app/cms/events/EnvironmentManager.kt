/*
 * Loads the available environments from a raw JSON resource and chooses the active one.
 * Construction reads the whole resource, parses it with Gson, and starts from a hardcoded default
 * environment. When a saved environment type exists in preferences, the matching environment
 * replaces that default. findEnvironment maps a type to an entry of the parsed list and puts
 * preference values into MOCK entries. activeEnvironment is mutable and holds the current choice
 * for other code to read.
 */
package app.cms.events

import android.content.Context
import android.content.SharedPreferences
import app.util.GsonHolder
import com.dalvevan.mobile.norririx.R
import com.symetia.android.myt.services.api.Environment

class EnvironmentManager(private val context: Context, private var preferences: SharedPreferences) {
    val environments: List<Environment>
    var activeEnvironment: Environment
    init {
        val inputStream = context.resources.openRawResource(R.raw.environment)
        // available() is taken as the full length and one read fills the buffer; the stream is
        // closed before parsing.
        val size = inputStream.available()
        val buffer = ByteArray(size)
        inputStream.read(buffer)
        inputStream.close()

        val content = String(buffer, Charsets.UTF_8)
        environments =
            GsonHolder.gson.fromJson(content, EnvironmentListToken().type)
        this.activeEnvironment = Environment(
            apiUrl = "https://api.example",
            oauthUrl = "https://auth.example",
            gcmLocalityUrl = "https://locality.example/",
            msisdnTokenUrl = "https://msisdn.example"
        )

        // The environment chosen in the settings (its type name, e.g. "MOCK") replaces the default.
        if (preferences.contains("ENVIRONMENT_KEY")) {
            // The stored string must exactly match a Type constant name; otherwise valueOf throws
            // IllegalArgumentException, and !! throws if the stored value is null.
            this.activeEnvironment = findEnvironment(Environment.Type.valueOf(preferences.getString("ENVIRONMENT_KEY", null)!!))
        }
    }

    fun findEnvironment(type: Environment.Type): Environment {
        for (environment in this.environments) {
            if (environment.type == type) {
                // For MOCK, every URL comes from the same API_URL_MOCK_KEY preference; each falls
                // back to the matching field of the listed entry when that key is absent.
                if (environment.type == Environment.Type.MOCK) {
                    val preferences = this@EnvironmentManager.preferences
                    return Environment(
                        environment.type!!,
                        preferences.getString(
                            "API_URL_MOCK_KEY",
                            environment.apiUrl
                        )!!,
                        preferences.getString(
                            "API_URL_MOCK_KEY",
                            environment.oauthUrl
                        )!!,
                        preferences.getString(
                            "API_URL_MOCK_KEY",
                            environment.gcmLocalityUrl
                        )!!,
                        preferences.getString(
                            "API_URL_MOCK_KEY",
                            environment.msisdnTokenUrl
                        )!!
                    )
                }
                return environment
            }
        }
        // When no entry matches, the last listed environment is returned; an empty list makes
        // last() throw NoSuchElementException.
        return environments.last()
    }


}
