/*
 * Footer view with a sign-in button and a message line whose text depends on the user's account
 * state. The init block inflates and binds the layout, the owner wires the button through
 * setSignInClickListener, and updateSignInInfo picks at most one message per call.
 */
package com.dalvevan.mobile.norririx.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.dalvevan.mobile.norririx.R
import app.ui.binding2.SignInButtonMessageBinding
import app.core.util.maskEmail
import app.image.glide.show
import app.ui.click.LinkUtils

class SignInFooter @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val signinFooterBinding: SignInButtonMessageBinding
    /**
     * Setting this property also makes the message visible, so any assignment reveals the line.
     */
    var signInInfoTex: String
        get() = signinFooterBinding.signInMessage.text.toString()
        set(value) {
            signinFooterBinding.signInMessage.apply {
                show()
                text = value
            }
        }

    init {
        val root = LayoutInflater.from(context).inflate(R.layout.view_signin_footer, this, false)
        addView(root)
        signinFooterBinding = SignInButtonMessageBinding.bind(root)
    }

    fun setSignInClickListener(onClickListener: () -> Unit) {
        signinFooterBinding.signInButton.setOnClickListener(SignInClickListener(onClickListener))
    }

    fun updateSignInInfo(
        userAccountsSize: Int = 0,
        userEmailId: String = "",
        isCachedUser: Boolean = false,
        isRevokedUser: Boolean = false
    ) {
        // Branches are checked in order, so a cached user wins over a revoked one, and account
        // counts matter only when neither flag is set. With zero accounts and no flags, nothing
        // changes. Example: isCachedUser true with three accounts still shows the saved-user text.
        when {
            isCachedUser -> {
                signInInfoTex = context.getString(
                    R.string.user_saved_footer_text,
                    userEmailId.toString().maskEmail()
                )
            }
            isRevokedUser -> {
                // Only the plain text of the fromHtml result is kept, because it is converted with
                // toString before assignment.
                signInInfoTex = LinkUtils.fromHtml(
                    context.getString(
                        R.string.revoked_user_footer_text,
                        userEmailId.toString().maskEmail()
                    )
                ).toString()
            }
            userAccountsSize == 1 -> {
                signInInfoTex = String.format(
                    context.getString(R.string.msisdn_user_sign_in_with),
                    userEmailId
                )
            }
            // Only the multiple-accounts case changes the button label, and no branch resets it.
            userAccountsSize > 1 -> {
                signInInfoTex = context.getString(R.string.msisdn_multiple_accounts_message)
                signinFooterBinding.signInButton.text =
                        context.getString(R.string.msisdn_multi_user_sign_in_button)
            }
        }
    }
}
