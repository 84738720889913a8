package app.account.login

import com.symetia.android.myt.services.model.UserAccount

/**
 * The stored accounts whose badge ProfileBadgeNotifier republishes, with the view model it posts to.
 */
class BadgeRepository(val viewModel: LoginViewModel, val userAccount: List<UserAccount>)
