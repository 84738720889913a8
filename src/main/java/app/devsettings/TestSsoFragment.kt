/*
 * Developer screen of sign-in test actions. createBinding inflates the layout by hand, checks that
 * each required view exists and has the expected class, and wraps them in an ActionListBinding.
 * onViewCreated then reads that binding to attach click listeners. Each listener is an
 * AccountActionClickListener built from an index and this fragment, so one listener type serves
 * several buttons. The binding field is lateinit, so inflation must run before onViewCreated reads
 * it.
 */
package app.devsettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.Switch
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.account.login.LoginViewModel
import app.base.BaseFragment
import app.ui.binding2.ActionListBinding
import app.image.glide.setVisibility
import c.a.a.a.session.AuthConfig
import com.dalvevan.mobile.norririx.R
import com.symetia.designsystem.buttons.ActionButton
import unnamed.AccountActionClickListener

class TestSsoFragment : BaseFragment() {

    /**
     * Set in onViewCreated from the fragment's view model factory; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var signInViewModel: LoginViewModel

    lateinit var authConfig: AuthConfig

    /**
     * Fixed name this fragment reports to the base class as its screen name.
     */
    override fun getScreenName(): String {
        return "test_sso"
    }

    override fun updateTitle() {
        // The safe call does nothing when the fragment has no activity.
        activity?.setTitle(getString(R.string.sign_in_title))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Keyed to this fragment's view model store, so a recreated view gets the same
        // LoginViewModel instance.
        signInViewModel = ViewModelProvider(this, viewModelFactory)[LoginViewModel::class.java]
        // The index picks the action the shared click listener runs for each view.
        binding.refreshMsisdn.setOnClickListener(
            AccountActionClickListener(
                0,
                this
            )
        )
        binding.ssoCommunityMarketing.setOnClickListener(
            AccountActionClickListener(
                1,
                this
            )
        )
        // The token text is clickable too, using the same listener type with its own index.
        binding.msisdnTokenText.setOnClickListener(
            AccountActionClickListener(
                2,
                this
            )
        )
        binding.msisdnMode.setOnClickListener(
            AccountActionClickListener(
                3,
                this
            )
        )
        binding.ssoMySymetiaWeb.setOnClickListener(
            AccountActionClickListener(
                4,
                this
            )
        )
        // apply runs both steps on the account button, reading userAccountManager from the
        // fragment.
        binding.ssoMyAccount.apply {
            // Visibility is given the negation of hasAuthState, evaluated once each time the view
            // is created.
            setVisibility(!userAccountManager.hasAuthState())
            // Inside apply, this refers to the button, so the fragment is passed with a qualified
            // this.
            setOnClickListener(
                AccountActionClickListener(
                    5,
                    this@TestSsoFragment
                )
            )
        }
    }

    /**
     * Delegates to inflate, which also stores the result in the binding field.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding {
        return inflate(inflater, parent, attachToParent)
    }

    /**
     * Assigned only by inflate; onViewCreated reads it to attach listeners.
     */
    lateinit var binding: ActionListBinding
    private fun inflate(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ActionListBinding {
        // Inflated with attachToParent false, so the flag below decides attachment. When the flag
        // is true, the view is added by hand and parent must be non-null, or !! throws.
        var view = inflater.inflate(R.layout.fragment_testsso, parent, false)
        if (attachToParent) {
            parent!!.addView(view)
        }
        // Each view is looked up, checked and cast in turn. The first missing id aborts with a
        // NullPointerException naming its resource, and a view of the wrong class fails its cast.
        val msisdnModeView = view.findViewById<View>(R.id.msisdnMode)
        if (msisdnModeView == null) {
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(
                        R.id.msisdnMode
                    )
                )
            )
        }
        // The casts fix the concrete types ActionListBinding is built from; this one is a Switch.
        val msisdnModeViewBinding = msisdnModeView as Switch
        val msisdnTokenTextView = view.findViewById<View>(R.id.msisdnTokenText)
        if (msisdnTokenTextView == null) {
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(
                        R.id.msisdnTokenText
                    )
                )
            )
        }
        // The token view only needs to be a TextView; the views below must be ActionButton.
        val msisdnTokenTextViewBinding = msisdnTokenTextView as TextView
        val refreshMsisdnView = view.findViewById<View>(R.id.refreshMsisdn)
        if (refreshMsisdnView == null) {
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(
                        R.id.refreshMsisdn
                    )
                )
            )
        }
        val refreshMsisdnViewBinding = refreshMsisdnView as ActionButton
        val ssoCommunityMarketingView = view.findViewById<View>(R.id.ssoCommunityMarketing)
        if (ssoCommunityMarketingView == null) {
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(
                        R.id.ssoCommunityMarketing
                    )
                )
            )
        }
        val ssoCommunityMarketingViewBinding = ssoCommunityMarketingView as ActionButton
        val ssoMyAccountView = view.findViewById<View>(R.id.ssoMyAccount)
        if (ssoMyAccountView == null) {
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(
                        R.id.ssoMyAccount
                    )
                )
            )
        }
        val ssoMyAccountViewBinding = ssoMyAccountView as ActionButton
        val ssoMySymetiaWebView = view.findViewById<View>(R.id.ssoMySymetiaWeb)
        if (ssoMySymetiaWebView == null) {
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(
                        R.id.ssoMySymetiaWeb
                    )
                )
            )
        }
        val ssoMySymetiaWebViewBinding = ssoMySymetiaWebView as ActionButton
        val ssoMySymetiaWebProdView = view.findViewById<View>(R.id.ssoMySymetiaWebProd)
        if (ssoMySymetiaWebProdView == null) {
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(
                        R.id.ssoMySymetiaWebProd
                    )
                )
            )
        }
        val ssoMySymetiaWebProdViewBinding = ssoMySymetiaWebProdView as ActionButton
        val ssoRevokeTokenView = view.findViewById<View>(R.id.ssoRevokeToken)
        if (ssoRevokeTokenView == null) {
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(
                        R.id.ssoRevokeToken
                    )
                )
            )
        }
        val ssoRevokeTokenViewBinding = ssoRevokeTokenView as ActionButton
        val ssoTestAccessTokenView = view.findViewById<View>(R.id.ssoTestAccessToken)
        if (ssoTestAccessTokenView == null) {
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(
                        R.id.ssoTestAccessToken
                    )
                )
            )
        }
        val ssoTestAccessTokenViewBinding = ssoTestAccessTokenView as ActionButton
        // Views are passed in alphabetical id order after the root. Several share the ActionButton
        // type, so swapping two would still compile but bind the wrong buttons.
        binding = ActionListBinding(
            view as ScrollView,
            msisdnModeViewBinding,
            msisdnTokenTextViewBinding,
            refreshMsisdnViewBinding,
            ssoCommunityMarketingViewBinding,
            ssoMyAccountViewBinding,
            ssoMySymetiaWebViewBinding,
            ssoMySymetiaWebProdViewBinding,
            ssoRevokeTokenViewBinding,
            ssoTestAccessTokenViewBinding
        )

        // Returns the same instance just stored in the field, so the caller and onViewCreated
        // share one binding.
        return binding
    }

}
