/*
 * Base dialog fragment that places each subclass's own view binding inside a shared layout with a
 * gradient bar and a close button, and starts a New Relic interaction when created. Subclasses
 * supply an interaction name and a binding. onCreateView inflates the shared frame, adds the
 * subclass content to its fragmentFrame, and wires the close button to call onCloseClicked and
 * then dismiss. Dagger injects the child-fragment injector and the view-model factory.
 */
package app.base

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.ui.binding2.GradientBarBinding
import com.dalvevan.mobile.norririx.R
import com.newrelic.agent.android.NewRelic
import com.symetia.android.myt.views.GradientBarView
import com.symetia.designsystem.buttons.IconButton
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.DaggerDialogFragment
import javax.inject.Inject

abstract class BaseDialogFragment : DaggerDialogFragment(), HasAndroidInjector {

    @Inject
    lateinit var childFragmentInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Assigned in onCreateView, so it is null before the view is created.
     */
    var baseLayoutBinding: GradientBarBinding? = null


    abstract fun getInteractionName(): String
    abstract fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding

    /**
     * Hook the close button runs before dismissing; it does nothing by default.
     */
    open fun onCloseClicked() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The interaction name is the subclass name plus a suffix; for example "settings" becomes
        // "settings_fragment_dialog".
        NewRelic.startInteraction("${this.getInteractionName()}_fragment_dialog")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.DialogFragmentTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.fragment_dialog_base_layout, container, false) as ConstraintLayout
        baseLayoutBinding = GradientBarBinding(
            root,
            root.findViewById<GradientBarView>(R.id.block),
            root.findViewById<IconButton>(R.id.closeButton),
            root.findViewById<FrameLayout>(R.id.fragmentFrame)
        )

        with(baseLayoutBinding!!) {
            // The subclass binding is inflated with attachToRoot false and then added to the frame
            // by hand, so its parent is fragmentFrame, not container.
            fragmentFrame.addView(createBinding(inflater, container, false).root)
            // onCloseClicked runs before dismiss is called.
            closeButton.setOnClickListener {
                onCloseClicked()
                dismiss()
            }
        }
        return baseLayoutBinding?.root
    }

    /**
     * Child fragments are injected through the injected dispatching injector.
     */
    override fun androidInjector(): AndroidInjector<Any> {
        return childFragmentInjector
    }
}
