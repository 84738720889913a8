package app.login.nav

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dalvevan.mobile.norririx.R
import com.dalvevan.mobile.norririx.main.NavMenu
import com.symetia.android.myt.services.model.Service

/**
 * The navigation to sign-in that clears the back stack (action R.id.loginDestClearStack of the
 * main graph), with the tab to show selected and the account to sign in with.
 */
data class LoginDestClearStack(
    val selectedNavItem: NavMenu,
    val savedAccount: Boolean,
    val userAccount: String?,
    val serviceNumber: String?,
    val service: Service?,
    val provider: String?
) : NavDirections {

    override fun getActionId(): Int = R.id.loginDestClearStack

    override fun getArguments(): Bundle = Bundle().apply {
        putSerializable("selectedNavItem", selectedNavItem)
        putBoolean("savedAccount", savedAccount)
        putString("userAccount", userAccount)
        putString("serviceNumber", serviceNumber)
        putParcelable("service", service)
        putString("provider", provider)
    }
}
