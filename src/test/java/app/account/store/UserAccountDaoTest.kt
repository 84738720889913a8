/*
 * Robolectric tests of the account DAO against the app's own object graph. Accounts are written
 * and read back by active state, replaced when a name repeats, switched between active and
 * inactive, and deleted together with the responses cached for them.
 */
package app.account.store

import android.net.Uri
import app.cache.ServiceCache
import com.dalvevan.mobile.norririx.data.freshApp
import com.dalvevan.mobile.norririx.data.offMain
import com.dalvevan.mobile.norririx.data.provided
import com.symetia.android.myt.services.model.UserAccount
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationServiceConfiguration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserAccountDaoTest {
    /**
     * Built once per test method, since JUnit creates a new instance for each test. The DAO and
     * the cache repository come from this same component, and the cascade checks rely on that.
     */
    private val component = freshApp().component
    private val dao: UserAccountDao = component.provided("userAccountDaoProvider")
    private val serviceCacheDao = component.repositoryProvider.get()

    /**
     * Only the host differs between calls, so a read-back auth state can be told apart by its
     * token endpoint's host.
     */
    private fun authState(host: String) =
        AuthState(AuthorizationServiceConfiguration(Uri.parse("https://$host/authorize"), Uri.parse("https://$host/token")))

    @Test
    fun accountSavedAndReadBack() = offMain {
        // alex is the only active account and sam the only inactive one, so each findByActiveState
        // call below has exactly one match.
        dao.insert(UserAccount("alex", authState("auth.example"), activeState = true, authToken = "t1"))
        dao.insert(UserAccount("sam", null, activeState = false, savedUser = true))

        val alex = dao.findByActiveState(true)!!
        assertEquals("alex", alex.userName)
        assertEquals("t1", alex.authToken)
        // Checks that the AuthState comes back with its configuration intact, not merely that it
        // is non-null.
        assertEquals(Uri.parse("https://auth.example/token"), alex.authState!!.authorizationServiceConfiguration!!.tokenEndpoint)
        val sam = dao.findByActiveState(false)!!
        assertNull(sam.authState)
        assertTrue(sam.savedUser)

        // Saving under a stored name replaces that account; the auth state is written on its own too.
        dao.insert(sam.copy(authToken = "t2"))
        // updateAuthState returns the number of rows changed, here 1 for the single account named
        // alex.
        assertEquals(1, dao.updateAuthState("alex", authState("auth2.example")))
        val all = dao.getAll().associateBy { it.userName }
        // Two names remain after three inserts, because the copy of sam replaced the first row
        // rather than adding a new one.
        assertEquals(setOf("alex", "sam"), all.keys)
        assertEquals("t2", all.getValue("sam").authToken)
        assertEquals("auth2.example", all.getValue("alex").authState!!.authorizationServiceConfiguration!!.tokenEndpoint.host)
    }

    @Test
    fun switchingAndRemovingAccounts() = offMain {
        dao.insert(UserAccount("alex", null, activeState = true))
        dao.insert(UserAccount("sam", null, activeState = false))
        // Each cache row names its owner by user name, which ties it to that account's row.
        serviceCacheDao.put(ServiceCache("sam_holdings", "{}", "sam"))
        serviceCacheDao.put(ServiceCache("alex_holdings", "{}", "alex"))

        // With no active account left, findByActiveState(true) returns null rather than throwing.
        dao.setAllActiveState(false)
        assertNull(dao.findByActiveState(true))
        assertEquals(1, dao.updateActiveStateByName(true, "sam"))
        assertEquals("sam", dao.findByActiveState(true)!!.userName)

        // Removing an account removes the responses cached for it (ON DELETE CASCADE), and no other.
        assertEquals(1, dao.deleteAccounts(listOf(UserAccount("sam", null, activeState = true))))
        assertNull(serviceCacheDao.getByKey("sam_holdings"))
        assertEquals("alex", serviceCacheDao.getByKey("alex_holdings")!!.userId)
        // delete with no arguments empties the table, and its cascade removes alex's cached row as
        // well.
        dao.delete()
        assertTrue(dao.getAll().isEmpty())
        assertNull(serviceCacheDao.getByKey("alex_holdings"))
    }
}
