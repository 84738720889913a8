package app.account.ui

import com.dalvevan.mobile.norririx.profile.ProfileFragment

/**
 * The profile screen whose sign-out dialog SignOutDialogDismissListener watches.
 */
class ProfileFragmentHolder(val fragment: ProfileFragment)
