/*
 * Base dialog fragment that wraps a subclass's content in either a full-screen dialog or an
 * expanded bottom sheet, with shared title, back, close and cancel controls. isFullScreen picks
 * both the dialog type in onCreateDialog and the base layout in onCreateView, and that branch
 * fills exactly one of fullBinding or halfSheetBinding. The view getters read whichever binding is
 * set, so the title and button helpers act on the chosen layout and do nothing where a control is
 * absent. onViewCreated then creates the CMS view model and wires the control clicks, so the CMS
 * helpers work only after that point.
 */
package com.dalvevan.mobile.norririx.main

import android.app.Dialog
import android.content.DialogInterface
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.account.store.UserAccountManager
import app.image.glide.hide
import app.image.glide.setVisibility
import app.image.glide.show
import app.analytics.AnalyticsTracker
import app.base.ModalMapObserver
import app.base.ScreenHost
import app.billing.payment.SubscriptionPagerFragment
import app.cache.cms.CmsTextMap
import app.cache.cms.CmsViewModel
import app.ui.binding2.BarrierProgressBinding
import app.ui.binding2.ProgressImageBinding
import app.cms.events.UserAgentProvider
import app.core.util.loadCustomTab
import com.dalvevan.mobile.norririx.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.newrelic.agent.android.NewRelic
import com.symetia.android.myt.views.ProgressWrapperView
import com.symetia.designsystem.buttons.ActionButton
import dagger.android.support.DaggerDialogFragment
import javax.inject.Inject
import unnamed.ModalClickListener

/**
 * Base class for popups and modal views
 */
abstract class ModalBaseFragment : DaggerDialogFragment(), Animation.AnimationListener, ScreenHost {

    @Inject
    override lateinit var omnitureHelper: AnalyticsTracker

    @Inject
    override lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var userAccountManager: UserAccountManager

    @Inject
    protected lateinit var preferences: SharedPreferences

    @Inject
    protected lateinit var propertyUtil: UserAgentProvider

    /**
     * Provides the current CMS content reader map
     */
    protected lateinit var cmsViewModel: CmsViewModel
    /**
     * The setter is renamed on the JVM because its default name would clash with the explicit open
     * setCmsContentReader function, which has the same signature.
     */
    @set:JvmName("assignCmsContentReader")
    protected lateinit var cmsContentReader: CmsTextMap

    /**
     * Provides access to base view components
     */
    lateinit var progressBarView: ProgressWrapperView
    /**
     * Set only when the half-sheet layout is inflated; it stays null for full-screen modals.
     */
    protected var halfSheetBinding: ProgressImageBinding? = null
    /**
     * Set only when the full-screen layout is inflated; it is the only source of the cancel
     * button, close view and separator.
     */
    var fullBinding: BarrierProgressBinding? = null

    /**
     * Identifies a new relic interaction that happened in this view's lifecycle
     */
    abstract fun getInteractionName(): String

    private val logTag: String = javaClass.simpleName

    /**
     * The bound reference calls dismissDialog on this instance, so an override of dismissDialog
     * and the canDismiss gate still apply unless a caller replaces the lambda.
     */
    @JvmField
    var dismissAction: () -> Unit = this::dismissDialog

    /**
     * Gates dismissDialog; onAnimationEnd sets it back to true.
     */
    var canDismiss = true

    /**
     * Only SLIDE_OUT is checked, in onAnimationEnd, where it dismisses the dialog.
     */
    var animationType: AnimationType = AnimationType.NONE



    open fun onModalReset() {}

    open fun isDismissBlocked(): Boolean = false

    /**
     * False swallows back before isDismissBlocked is asked.
     */
    open fun canDismissOnBack(): Boolean = true

    /**
     * Whether a touch outside the dialog dismisses it.
     */
    open fun isDismissible(): Boolean = false

    /**
     * Shows the close view once the view is created.
     */
    open fun shouldShowCloseButton(): Boolean = false

    /**
     * By default, true only when this instance is a SubscriptionPagerFragment; subclasses may
     * override.
     */
    open fun isFullScreen(): Boolean  = this is SubscriptionPagerFragment

    /**
     * Layout inflated by the default createBinding.
     */
    open fun getLayoutRes(): Int = NO_FLAGS

    /**
     * Inflates getLayoutRes and wraps the resulting view as the binding root; onCreateView passes
     * attachToRoot false and adds the root to contentFrame itself.
     */
    open fun createBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): ViewBinding {
        val view = inflater.inflate(getLayoutRes(), container, attachToRoot)
        return ViewBinding { view }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Starts a NewRelic interaction named from the subclass, e.g. "Login" becomes
        // "Login_fragment_modal".
        NewRelic.startInteraction(getInteractionName() + "_fragment_modal")
    }

    override val currentFragment: Fragment
        get() {
            return this
        }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        return (if (isFullScreen()) {
            object : Dialog(requireContext(), R.style.CustomDialogTheme) {
                override fun onBackPressed() {
                    // canDismissOnBack is checked first, so isDismissBlocked is not called when it
                    // is false; either value blocking means back is ignored and the dialog stays
                    // open.
                    if (canDismissOnBack() && !isDismissBlocked()) {
                        super.onBackPressed()
                    }
                }
            }
        } else {
            object : BottomSheetDialog(requireContext(), R.style.BottomSheetDialogStyle) {
                override fun onBackPressed() {
                    if (canDismissOnBack() && !isDismissBlocked()) {
                        super.onBackPressed()
                    }
                }

                /**
                 * Expands the sheet and sets skipCollapsed before showing, so it opens fully, and
                 * dragging it down hides it instead of stopping at the collapsed peek height.
                 */
                override fun show() {
                    findViewById<View>(R.id.design_bottom_sheet)?.let {
                        val behavior = BottomSheetBehavior.from(it)
                        behavior.state = BottomSheetBehavior.STATE_EXPANDED
                        behavior.skipCollapsed = true
                    }
                    super.show()
                }

            }
        }).apply { setCanceledOnTouchOutside(isDismissible()) }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The superclass result is ignored; the returned root comes from one of the base layouts
        // below.
        super.onCreateView(inflater, container, savedInstanceState)
        // Select and bind the base layout based on the fragment's type
        val rootView: ConstraintLayout = if (isFullScreen()) {
            // Every view of the full-screen layout is required; a missing ID throws at once
            // through missingView.
            val baseLayout = inflater.inflate(R.layout.fragment_modal_base_layout, container, false)
            val back = baseLayout.findViewById<ImageView>(R.id.back)
                ?: missingView(baseLayout, R.id.back)
            val baseContentFrame = baseLayout.findViewById<FrameLayout>(R.id.baseContentFrame)
                ?: missingView(baseLayout, R.id.baseContentFrame)
            val baseModalTitle = baseLayout.findViewById<TextView>(R.id.baseModalTitle)
                ?: missingView(baseLayout, R.id.baseModalTitle)
            val cancel = baseLayout.findViewById<ActionButton>(R.id.cancelButton)
                ?: missingView(baseLayout, R.id.cancelButton)
            val close = baseLayout.findViewById<ImageView>(R.id.close)
                ?: missingView(baseLayout, R.id.close)
            val layout = baseLayout as ConstraintLayout
            val fragmentFrame = baseLayout.findViewById<FrameLayout>(R.id.fragmentFrame)
                ?: missingView(baseLayout, R.id.fragmentFrame)
            val leftButtonBarrier = baseLayout.findViewById<Barrier>(R.id.leftButtonBarrier)
                ?: missingView(baseLayout, R.id.leftButtonBarrier)
            val progressBar = baseLayout.findViewById<ProgressWrapperView>(R.id.progressBarFragment)
                ?: missingView(baseLayout, R.id.progressBarFragment)
            val separator = baseLayout.findViewById<View>(R.id.separator)
                ?: missingView(baseLayout, R.id.separator)
            val separatorBarrier = baseLayout.findViewById<Barrier>(R.id.separatorBarrier)
                ?: missingView(baseLayout, R.id.separatorBarrier)
            fullBinding = BarrierProgressBinding(
                layout, back, baseContentFrame, baseModalTitle, cancel, close,
                layout, fragmentFrame, leftButtonBarrier, progressBar, separator, separatorBarrier
            )
            layout
        } else {
            // The half-sheet layout has no cancel button, close view or separator, so those
            // getters return null here.
            val baseLayout = inflater.inflate(R.layout.fragment_modal_base_half_sheet_layout, container, false)
            val back = baseLayout.findViewById<ImageView>(R.id.back)
                ?: missingView(baseLayout, R.id.back)
            val baseContentFrame = baseLayout.findViewById<FrameLayout>(R.id.baseContentFrame)
                ?: missingView(baseLayout, R.id.baseContentFrame)
            val baseModalTitle = baseLayout.findViewById<TextView>(R.id.baseModalTitle)
                ?: missingView(baseLayout, R.id.baseModalTitle)
            val layout = baseLayout as ConstraintLayout
            val contentArea = baseLayout.findViewById<ConstraintLayout>(R.id.contentArea)
                ?: missingView(baseLayout, R.id.contentArea)
            val controller = baseLayout.findViewById<ImageView>(R.id.controller)
                ?: missingView(baseLayout, R.id.controller)
            val fragmentFrame = baseLayout.findViewById<FrameLayout>(R.id.fragmentFrame)
                ?: missingView(baseLayout, R.id.fragmentFrame)
            val progressBar = baseLayout.findViewById<ProgressWrapperView>(R.id.progressBarFragment)
                ?: missingView(baseLayout, R.id.progressBarFragment)
            val translucentArea = baseLayout.findViewById<View>(R.id.translucentArea)
                ?: missingView(baseLayout, R.id.translucentArea)
            halfSheetBinding = ProgressImageBinding(
                layout, back, baseContentFrame, baseModalTitle, layout, contentArea,
                controller, fragmentFrame, progressBar, translucentArea
            )
            layout
        }

        // This must run after a binding is assigned, because contentFrame reads from the bindings;
        // otherwise the content would not be added.
        val contentBinding = createBinding(inflater, container, false)
        contentFrame?.addView(contentBinding.root)
        // progressBarView is lateinit and is first assigned here, so refresh before onCreateView
        // throws.
        progressBarView = rootView.findViewById(R.id.progressBarFragment)

        return rootView
    }

    /**
     * Fails for a required view that is missing from the inflated base layout
     */
    private fun missingView(rootView: View, id: Int): Nothing {
        // The resource name appears in the exception message so the failure names the absent view.
        val resourceName = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }


    override fun onDestroyView() {
        // For a retained instance, the dialog's dismiss message is cleared before the view is torn
        // down so the dialog does not send a stale dismiss message.
        if (retainInstance) {
            dialog?.setDismissMessage(null)
        }
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // cmsViewModel is first assigned here; loadCmsKeys and isFeatureEnabled throw if called
        // earlier.
        cmsViewModel = ViewModelProvider(this, viewModelFactory).get(CmsViewModel::class.java)
        cmsViewModel.cmsTextLiveData.observe(
            viewLifecycleOwner,
            ModalMapObserver(this)
        )
        // The integer passed to each listener distinguishes the control: 0 close, 1 cancel, 2 end
        // image, 3 back.
        closeView?.setOnClickListener(ModalClickListener(0, this))
        cancelButton?.setOnClickListener(ModalClickListener(1, this))
        val endImage = halfSheetBinding?.endImage
        endImage?.setOnClickListener(ModalClickListener(2, this))
        backView?.setOnClickListener(ModalClickListener(3, this))
        // The close view is shown only on request, and only the full-screen layout has one.
        if (shouldShowCloseButton()) closeView?.show()
    }



    /***********
     * Views
     */
    val titleView: TextView?
        get() = halfSheetBinding?.titleText?: fullBinding?.titleText

    val cancelButton: ActionButton?
        get() = fullBinding?.actionButton

    val closeView: ImageView?
        get() = fullBinding?.endImage

    val contentFrame: FrameLayout?
        get() = halfSheetBinding?.frameLayout?: fullBinding?.frameLayout

    val backView: ImageView?
        get() = fullBinding?.iconImage ?: halfSheetBinding?.iconImage

    ///CMS
    fun loadCmsKeys(vararg keys: String) {
        cmsViewModel.fetchCmsText(*keys)
    }

    fun isFeatureEnabled(feature: String): Boolean =
        cmsViewModel.isFlagEnabled(feature)

    override fun refresh() {
        // Skipped when the fragment is detached, so a late callback does not touch views.
        if (isAdded) {
            contentFrame?.show()
            progressBarView.showContent()
        }
    }

    override fun navigateTo(url: String) {
        loadCustomTab(userAccountManager, preferences, propertyUtil, url)
    }

    override fun showMessage(url: String, messageId: Int) {
        loadCustomTab(userAccountManager, preferences, propertyUtil, url, messageId)
    }

    open fun setCmsContentReader(cmsContentReader: CmsTextMap) {
        this.cmsContentReader = cmsContentReader
    }

    override fun onAnimationStart(animation: Animation?) {
        // To be overridden
    }

    override fun onAnimationEnd(animation: Animation?) {
        // SLIDE_OUT calls dismiss directly, so the dialog closes even while canDismiss is false.
        if (animationType == AnimationType.SLIDE_OUT) dismiss()
        canDismiss = true
    }



    fun showTitleRes(titleStringId: Int) {
        // A zero ID means no title, so nothing changes.
        if (titleStringId != NO_FLAGS) {
            titleView?.text = getString(titleStringId)
            // Also applies the heading style and the separator, which exists only in the
            // full-screen layout; showTitleText keeps the current style.
            titleView?.setTextAppearance(R.style.HeadingC)
            titleView?.show()
            fullBinding?.separator?.show()
        }
    }

    fun showTitleText(titleStringId: Int) {
        if (titleStringId != NO_FLAGS) {
            titleView?.text = getString(titleStringId)
            titleView?.show()
        }
    }

    fun setTitle(titleString: String, titleDescription: String?) {
        // An empty title leaves the view unchanged, and the content description is replaced only
        // when a non-empty one is given.
        if (titleString.isNotEmpty()) {
            titleView?.text = titleString
            if (!titleDescription.isNullOrEmpty()) {
                titleView?.contentDescription = titleDescription
            }
            titleView?.show()
        }
    }

    fun setTitleStyle(style: Int) {
        titleView?.setTextAppearance(style)
    }

    /**
     * Style and separator are applied before setTitle, so showHeading("") still restyles and shows
     * the separator but leaves the title hidden.
     */
    fun showHeading(title: String, titleDescription: String? = null) {
        setTitleStyle(R.style.HeadingC)
        fullBinding?.separator?.show()
        setTitle(title, titleDescription)
    }

    /**
     * Swaps the back and close icons for the cancel button; an empty label keeps its current text,
     * and half sheets show nothing because they have no cancel button.
     */
    fun showRightButton(rightBtnText: String) {
        backView?.hide()
        closeView?.hide()
        cancelButton?.let { actionButton ->
            actionButton.show()
            if (rightBtnText.isNotEmpty()) {
                actionButton.text = rightBtnText
            }
        }
    }

    /**
     * For example, (true, false) shows back, hides close and leaves the cancel button as it was;
     * (false) shows close, hides cancel and moves accessibility focus to close.
     */
    fun setContentVisible(showBackButton: Boolean, cancelButtonState: Boolean = true) {

        // back button visibility
        backView?.setVisibility(showBackButton)

        // TODO: reduce redundancy between close view and cancel button below, they are mutually exclusive
        // close view visibility
        if (showBackButton) {
            closeView?.hide()
            // cancel button visibility
            if (cancelButtonState) {
                cancelButton?.show()
            }
            backView?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        } else {
            closeView?.show()
            cancelButton?.hide()
            closeView?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }
    }

    override fun onAnimationRepeat(animation: Animation?) {}

    open fun dismissDialog() {
        // Returns silently while canDismiss is false, so callers cannot tell whether the dialog
        // closed.
        if (!canDismiss) return
        dismiss()
    }

    companion object {
        /**
         * Used as the empty value for layout and string resource IDs.
         */
        const val NO_FLAGS = 0
    }

    enum class AnimationType {
        NONE,
        SLIDE_IN,
        SLIDE_OUT
    }
}
