package app.cache

import app.account.store.UserAccountManager
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.Instrumented
import com.symetia.android.myt.services.repository.BaseDatabase
import javax.inject.Inject

@Instrumented
open class UserScopedCache(val gson: Gson, val baseDatabase: BaseDatabase) {
    /**
     * Must be injected before save, remove or scopeKey are called.
     */
    @Inject
    lateinit var userAccountManager: UserAccountManager

    fun <T: CacheableResponse> save(key: String, data: T) {
        val value = gson.toJson(data)
        val entry = ServiceCache(
            key = scopeKey(key),
            value = value,
            userId = if (key.contains("msisdn")) null else userAccountManager.accountAndProfiles?.userAccount?.userName,
            type = data.javaClass.simpleName
        )
        baseDatabase.serviceDao().put(entry)
    }

    /**
     * The value saved under key, with the row's forceRefresh copied onto it; null when none is stored.
     */
    inline fun <reified T : CacheableResponse> getValue(key: String): T? =
        baseDatabase.serviceDao().getByKey(scopeKey(key))?.let { cache ->
            gson.fromJson(cache.value, T::class.java)?.also { it.forceRefresh = cache.forceRefresh }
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
    fun scopeKey(key: String): String {
        // For example, user "alice" and key "bills" give "alice_bills". When no user is known, the
        // key is used as is, so entries saved that way are not separated by user.
        return if (key.contains("msisdn")) key
        else userAccountManager.accountAndProfiles?.userAccount?.userName?.let { it + "_" + key } ?: key
    }
}
