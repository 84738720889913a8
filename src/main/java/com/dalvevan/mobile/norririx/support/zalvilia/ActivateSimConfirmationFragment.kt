/*
 * Shows a full-screen modal confirming a SIM activation, filling a scrolling layout with the
 * service name, formatted service ID and SIM number read from the fragment arguments.
 * createBinding inflates the layout and builds the binding by hand. onViewCreated then reads that
 * binding, so createBinding must run first. Both onModalReset and isDismissBlocked end by popping
 * the navigation back stack, and onResume reports the screen as loaded.
 */
package com.dalvevan.mobile.norririx.support.zalvilia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import app.ui.binding2.ScrollDetailBinding
import app.zalvilia.ActivateSimConfirmationArgs
import app.zalvilia.NavigateBackAction
import app.util.StringUtils
import com.dalvevan.mobile.norririx.R
import com.dalvevan.mobile.norririx.main.ModalBaseFragment
import com.symetia.android.myt.views.BulletTextView
import com.symetia.android.myt.views.TitleSubtitleWithLeftRightImageView

class ActivateSimConfirmationFragment : ModalBaseFragment() {
    /**
     * Assigned only in createBinding. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ScrollDetailBinding

    override fun getInteractionName(): String = getString(R.string.sim_activation_title)

    override fun onModalReset() {
        // Called for the side effect of popping the nav controller's back stack. The returned
        // value is ignored.
        isDismissBlocked()
    }

    /**
     * Always returns true. Every call, including the one from onModalReset, pops the nav
     * controller's back stack first.
     */
    override fun isDismissBlocked(): Boolean {
        findNavController().popBackStack()
        return true
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen from another one reports it again.
        omnitureHelper.trackScreenLoaded(
            screenName = getString(R.string.sim_activation),
            componentName = getString(R.string.activating_your_sim),
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        showHeading(getString(R.string.sim_activation))
        // The right button is labelled with the "done" string. What happens when it is pressed is
        // decided by the base class.
        showRightButton(getString(R.string.done))

        // Set again each time the view is created, so a recreated view gets a fresh action bound
        // to this fragment.
        dismissAction = NavigateBackAction(this)

        // With no arguments, the rows keep whatever text the layout gives them.
        this.arguments?.let {
            val args : ActivateSimConfirmationArgs = ActivateSimConfirmationArgs.BundleParser.parseBundle(it)

            binding.firstTitleSubtitle.title = args.serviceName
            // The formatted ID is passed as the format argument of the service_id string resource.
            binding.firstTitleSubtitle.subTitle = getString(R.string.service_id, StringUtils.formatServiceId(args.serviceId, ""))
            // Only the subtitle of the second row is set. Its title stays as the layout defines
            // it.
            binding.secondTitleSubtitle.subTitle = args.simNumber
        }
    }

    override fun createBinding(inflater: LayoutInflater, parent : ViewGroup?, attachToParent : Boolean) : ViewBinding {
        // Inflated with attachToParent false so the root view is returned. It is added to the
        // parent by hand only when the caller asks, and parent!! throws if that request comes with
        // a null parent.
        val view = inflater.inflate(R.layout.fragment_activate_sim_confirmation, parent, false)
        if (attachToParent) {
            parent!!.addView(view)
        }
        // Tracks the view currently being looked up, so a missing one can be reported
        var id = R.id.activatingSimDescription
        // Each lookup runs only if the one before it succeeded. At the first null, id still holds
        // that view's ID and control drops to the throw below.
        val activatingSimDescription = view.findViewById<TextView>(R.id.activatingSimDescription)
        if (activatingSimDescription != null) {
            id = R.id.activatingSimHeader
            val activatingSimHeader = view.findViewById<TextView>(R.id.activatingSimHeader)
            if (activatingSimHeader != null) {
                id = R.id.descriptionOne
                val descriptionOne = view.findViewById<BulletTextView>(R.id.descriptionOne)
                if (descriptionOne != null) {
                    id = R.id.descriptionTwo
                    val descriptionTwo = view.findViewById<BulletTextView>(R.id.descriptionTwo)
                    if (descriptionTwo != null) {
                        id = R.id.icon
                        val icon = view.findViewById<ImageView>(R.id.icon)
                        if (icon != null) {
                            id = R.id.serviceView
                            val serviceView = view.findViewById<TitleSubtitleWithLeftRightImageView>(R.id.serviceView)
                            if (serviceView != null) {
                                id = R.id.simNumberView
                                val simNumberView = view.findViewById<TitleSubtitleWithLeftRightImageView>(R.id.simNumberView)
                                if (simNumberView != null) {
                                    id = R.id.whatNext
                                    val whatNext = view.findViewById<TextView>(R.id.whatNext)
                                    if (whatNext != null) {
                                        // The cast requires the layout root to be a ScrollView,
                                        // otherwise a ClassCastException is thrown.
                                        binding = ScrollDetailBinding(
                                            view as ScrollView,
                                            activatingSimDescription,
                                            activatingSimHeader,
                                            descriptionOne,
                                            descriptionTwo,
                                            icon,
                                            serviceView,
                                            simNumberView,
                                            whatNext
                                        )
                                        return binding
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the integer ID into its readable "package:type/entry" name, so the
        // error names the first view that was missing.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun isFullScreen(): Boolean {
        // Always full screen, whatever the arguments.
        return true
    }

}
