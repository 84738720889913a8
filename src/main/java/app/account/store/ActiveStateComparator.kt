package app.account.store

import com.symetia.android.myt.services.model.UserAccount

/**
 * Orders user accounts by their active state, active accounts first.
 */
class ActiveStateComparator(private val daos: AccountDaos) : Comparator<Any> {

    /**
     * Both arguments are cast to UserAccount, so any other element type, or null, fails with an
     * exception.
     */
    override fun compare(first: Any?, second: Any?): Int = (second as UserAccount).activeState.compareTo((first as UserAccount).activeState)

}
