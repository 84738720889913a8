/*
 * Shows a modal confirming that auto recharge is being processed, reusing the validations layout.
 * onViewCreated swaps in the happy icon and success texts, replaces the icon's layout params and
 * clears the gravity of the icon and texts. Both a dismissal and the cancel button pop the back
 * stack through caldaDorOffersDestination. The binding is lateinit and set only in createBinding,
 * which must run before onViewCreated.
 */
package com.dalvevan.mobile.norririx.serviceplan.prepaid.caldador

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import app.ui.binding2.CaldaDorValidationsBinding
import app.image.glide.clickWithDebounce
import com.dalvevan.mobile.norririx.R
import com.dalvevan.mobile.norririx.main.ModalBaseFragment

class CaldaDorSuccessModalFragment : ModalBaseFragment() {

    lateinit var binding: CaldaDorValidationsBinding

    override fun getInteractionName() = "auto_recharge_success"

    override fun isDismissible() = true

    /**
     * Any dismissal pops the back stack up to and including caldaDorOffersDestination, then
     * returns true. This leaves the offers screen as well as this modal.
     */
    override fun isDismissBlocked(): Boolean {
        val navController = NavHostFragment.findNavController(this)
        // If caldaDorOffersDestination is not on the back stack, popBackStack pops nothing and
        // returns false; that result is ignored here.
        navController.popBackStack(R.id.caldaDorOffersDestination, true)
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showHeading(title = getString(R.string.auto_recharge))
        showRightButton(rightBtnText = getString(R.string.done))
        binding.sadSmileyIcon.setImageResource(R.drawable.ic_happy)
        binding.title.text = getString(R.string.your_auto_recharge_is_being_processed)
        binding.message.text = getString(R.string.auto_recharge_success_message)
        // Assigning a new params object drops any margins or weight the layout XML gave the icon.
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.gravity = Gravity.NO_GRAVITY
        binding.sadSmileyIcon.layoutParams = layoutParams
        binding.title.gravity = Gravity.NO_GRAVITY
        binding.message.gravity = Gravity.NO_GRAVITY

        // cancelButton is nullable, so no handler is set when it is absent.
        cancelButton?.clickWithDebounce {
            findNavController().popBackStack(R.id.caldaDorOffersDestination, true)
        }

        // The screen name is a fixed literal, so it does not change with the app language.
        omnitureHelper.trackScreenLoaded(screenName = "Auto recharge")
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding {
        binding = CaldaDorValidationsBinding.inflate(inflater, container, attachToRoot)
        return binding
    }
}
