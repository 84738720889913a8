/*
 * Shows a small, non-full-screen modal with an error icon, heading and description, held in a
 * TextPairBinding3. createBinding has to run before onViewCreated, because onViewCreated writes to
 * the binding. onViewCreated reads the required "errorType" int argument and, for the
 * suspended-service case, fills both texts and stores the heading. onResume reports a screen load
 * only after that heading has been stored.
 */
package com.dalvevan.mobile.norririx.serviceplan.prepaid

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.dashboard.strategicprepaid.DavinciExtrasGenericErrorFragmentArgs
import app.ui.binding2.TextPairBinding3
import com.dalvevan.mobile.norririx.R
import com.dalvevan.mobile.norririx.main.ModalBaseFragment

class DavinciExtrasGenericErrorFragment : ModalBaseFragment() {
  /**
   * The int argument is compared against ordinals, so an errorType of 0 selects SUSPENDED_SERVICE;
   * any other value leaves the layout's own texts in place.
   */
  enum class ErrorType {
    SUSPENDED_SERVICE
  }

  /**
   * Stays null unless a known error type was matched, which stops onResume from tracking anything.
   */
  var heading: String? = null
  lateinit var binding: TextPairBinding3
  override fun createBinding(
    layoutInflater: LayoutInflater,
    viewGroup: ViewGroup?,
    attachToParent: Boolean
  ): ViewBinding {
    val inflate = layoutInflater.inflate(
      R.layout.fragment_davinci_extras_generic_error,
      viewGroup,
      false
    )
    if (attachToParent) viewGroup?.addView(inflate)
    // Id of the first required view that could not be found
    var missingId = R.id.errorDescription
    // Each lookup moves missingId on before the next view is checked. For example, if errorHeading
    // is absent, the exception names errorHeading rather than errorDescription.
    val errorDescription = inflate.findViewById<TextView>(R.id.errorDescription)
    if (errorDescription != null) {
      missingId = R.id.errorHeading
      val errorHeading = inflate.findViewById<TextView>(R.id.errorHeading)
      if (errorHeading != null) {
        missingId = R.id.errorIcon
        val errorIcon = inflate.findViewById<ImageView>(R.id.errorIcon)
        if (errorIcon != null) {
          // The cast requires the layout root to be a LinearLayout; any other root throws
          // ClassCastException here.
          binding = TextPairBinding3(
            inflate as LinearLayout,
            errorDescription,
            errorHeading,
            errorIcon
          )
          return binding
        }
      }
    }
    val missingName = inflate.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: $missingName")
  }

  override fun isFullScreen() = false

  override fun getInteractionName() = "davinci_extras_generic_error"

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // With no arguments at all, nothing is filled in and heading stays null.
    arguments?.let {
      it.classLoader = DavinciExtrasGenericErrorFragmentArgs::class.java.classLoader
      // An absent key fails fast instead of falling back to a default of 0, which would silently
      // mean SUSPENDED_SERVICE.
      if (!it.containsKey("errorType")) {
        throw IllegalArgumentException("Required argument \"errorType\" is missing and does not have an android:defaultValue")
      }
      val args = DavinciExtrasGenericErrorFragmentArgs(it.getInt("errorType"))
      if (args.errorType == ErrorType.SUSPENDED_SERVICE.ordinal) {
        binding.titleText.text = getString(R.string.service_suspension_desc)
        heading = getString(R.string.suspended_service_heading)
        binding.subtitleText.text = getString(R.string.suspended_service_heading)
      }
    }
  }

  override fun onResume() {
    super.onResume()
    val heading = this.heading
    // A local copy of the mutable property allows the smart cast to non-null.
    if (heading != null) {
      omnitureHelper.trackScreenLoaded(
        screenName = heading,
        componentName = "Strategic Prepaid - Suspended service error"
      )
    }
  }
}
