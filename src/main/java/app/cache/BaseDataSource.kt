/*
 * Holds a base URL and a user-scoped cache, which subclasses must assign before use.
 */
package app.cache

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
abstract class BaseDataSource {
    lateinit var apiBaseUrl: String
    lateinit var databaseDataSource: UserScopedCache
}
