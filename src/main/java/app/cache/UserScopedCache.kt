package app.cache

import app.account.store.UserAccountManager
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.Instrumented
import com.symetia.android.myt.services.repository.BaseDatabase
import javax.inject.Inject

@Instrumented
open class UserScopedCache(private val gson: Gson, private val baseDatabase: BaseDatabase) {
    /**
     * Must be injected before save, remove or scopeKey are called.
     */
    @Inject
    lateinit var userAccountManager: UserAccountManager

    fun <T: CacheableData> save(key: String, data: T) {
        val value = gson.toJson(data)
        val entry = ServiceCache(
            key = scopeKey(key),
            data = value,
            userName = if (key.contains("msisdn")) null else userAccountManager.getAccountAndProfiles()?.userAccount?.userName,
            className = data.javaClass.simpleName
        )
        baseDatabase.serviceDao().put(entry)
    }

    fun remove(key: String){
        baseDatabase.serviceDao().deleteByKey(scopeKey(key))
    }

    /**
     * Scopes a key for caching purposes. If the key is not related to a msisdn
     * then the key will be prepended with the user's user name, when one is known.
     *
     * @param key - The key to scope
     * @return The scoped key
     */
    protected fun scopeKey(key: String): String {
        // For example, user "alice" and key "bills" give "alice_bills". When no user is known, the
        // key is used as is, so entries saved that way are not separated by user.
        return if (key.contains("msisdn")) key
        else userAccountManager.getAccountAndProfiles()?.userAccount?.userName?.let { it + "_" + key } ?: key
    }
}
