/*
 * Shows a dismissible modal that lists account names read from the arguments; tapping a row passes
 * its name to onAccountSelected, and the action button runs onCloseAction. onCreate reads the
 * names, createBinding inflates the layout and assigns binding, and onViewCreated then attaches
 * the adapter and the click listener, so createBinding must run before onViewCreated. Both
 * callbacks default to doing nothing until the caller replaces them.
 */
package app.msisdn.accounts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.ui.binding2.ActionRecyclerBinding
import com.dalvevan.mobile.norririx.R
import com.dalvevan.mobile.norririx.main.ModalBaseFragment
import com.symetia.designsystem.buttons.ActionButton

class MultiUserAccountFragment : ModalBaseFragment() {

    var onCloseAction: () -> Unit = {}
    /** Runs with the user name of the row tapped. */
    var onAccountSelected: (String) -> Unit = {}
    /**
     * Assigned only in createBinding; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActionRecyclerBinding

    /**
     * Stays null when there are no arguments or the list key is absent, and then no adapter is
     * set.
     */
    var accountNames: List<String>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            accountNames = it.getStringArrayList("param_user_account_list")
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToRoot: Boolean,
    ): ViewBinding {
        // The view is inflated unattached, so it is added to parent only when attachToRoot asks
        // for it.
        val root = inflater.inflate(
            R.layout.fragment_msisdn_user_accounts, parent, false
        )
        // A null parent skips the add and leaves root detached.
        if (attachToRoot) {
            parent?.addView(root)
        }

        // Id of the view being looked up, reported if it is missing
        var missingId = R.id.pageTitle
        val pageTitle = root.findViewById<TextView>(R.id.pageTitle)
        if (pageTitle != null) {
            missingId = R.id.signInButton
            val signInButton = root.findViewById<ActionButton>(R.id.signInButton)
            if (signInButton != null) {
                missingId = R.id.userAccountsView
                val usersRecyclerView = root.findViewById<RecyclerView>(R.id.userAccountsView)
                if (usersRecyclerView != null) {
                    // The cast requires the layout root to be a ConstraintLayout; any other root
                    // type throws here.
                    binding = ActionRecyclerBinding(
                        root as ConstraintLayout,
                        pageTitle,
                        signInButton,
                        usersRecyclerView
                    )
                    return binding
                }
            }
        }
        // missingId names the first of the three views that was not found: for example, if
        // pageTitle exists but signInButton does not, signInButton's resource name is reported.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each tap forwards the tapped row's name to whatever onAccountSelected holds at the time
        // of the tap.
        accountNames?.let { namesList ->
            binding.recyclerView.adapter = UserAccountsAdapter(namesList) { onAccountSelected(it) }
        }

        // The lambda reads onCloseAction when clicked, so a callback replaced after the view is
        // created still runs.
        binding.actionButton.setOnClickListener { onCloseAction.invoke() }
    }

    override fun isDismissible(): Boolean = true

    override fun getInteractionName(): String = "multi_user_account_details"
}
