/*
 * Base for pages hosted inside SubscriptionPagerFragment, giving the defaults the pager queries:
 * no title (-1), a visible back button, and back presses left unhandled.
 */
package app.billing.payment

import app.base.BaseFragment

/**
 * SubscriptionDialogBaseFragment is the parent class for screens that open in a Dialog
 *
 */
abstract class SubscriptionDialogBaseFragment : BaseFragment(), BackPressHandler {

    open fun getSettingsTitleRes(): Int {
        return -1
    }

    open fun shouldShowBackButton() = true

    fun closeParentModal() {
        val parent = parentFragment
        if (parent is SubscriptionPagerFragment) {
            parent.dismissDialog()
        }
    }

    /**
     * Reads the pager's screen type, or 0 when the parent is not a SubscriptionPagerFragment.
     */
    val billsScreen get() = (parentFragment as? SubscriptionPagerFragment)?.billsScreen ?: 0
    val isPaymentMethodScreen get() = (billsScreen == 4
        || billsScreen == 3)

    override fun handleBackPressed(isFromUser: Boolean): Boolean {
        return false
    }
}
