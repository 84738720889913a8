package com.dalvevan.mobile.norririx.about

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.about.thirdparty.OpenThirdPartyLibrariesAction
import app.base.BaseFragment
import app.image.glide.clickWithDebounce
import app.ui.binding2.ScrollActionBinding
import app.ui.click.LinkUtils
import com.dalvevan.mobile.norririx.R
import com.symetia.designsystem.buttons.ActionButton

const val APP_VERSION = "15.0.24"

class  AboutNorriRixFragment : BaseFragment() {

    private lateinit var binding: ScrollActionBinding

    override fun getScreenName(): String =  "about_norririx"

    override fun updateTitle() {
        activity?.title = getString(R.string.about_norririx)
    }
    override fun onResume() {
        super.onResume()
        // The account-type key is added only when accountType is non-null; otherwise the map is
        // sent empty.
        analyticsTracker.trackScreenLoaded(screenName = getString(R.string.about_norririx), dataMap = hashMapOf<String, String>().apply { accountType?.let { put("profileInfo.accType", it) } })
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, attach: Boolean): ViewBinding {
        val view = inflater.inflate(R.layout.fragment_about_my_boost, container, false)
        // Inflated with attachToRoot false and added by hand. When attach is true, container must
        // be non-null or the !! throws.
        if (attach) container!!.addView(view)

        // id of the view being looked up, reported if it is missing
        var missingId = R.id.aboutNorriRixLogo
        // missingId moves forward before each lookup, so the exception names the first view that
        // was not found.
        val aboutNorriRixLogo = view.findViewById<ImageView>(R.id.aboutNorriRixLogo)
        if (aboutNorriRixLogo != null) {
            missingId = R.id.aboutNorriRixText
            val aboutNorriRixText = view.findViewById<TextView>(R.id.aboutNorriRixText)
            if (aboutNorriRixText != null) {
                missingId = R.id.currentAppVersion
                val currentAppVersion = view.findViewById<TextView>(R.id.currentAppVersion)
                if (currentAppVersion != null) {
                    missingId = R.id.thirdPartyLibrariesCta
                    val thirdPartyLibrariesCta = view.findViewById<ActionButton>(R.id.thirdPartyLibrariesCta)
                    if (thirdPartyLibrariesCta != null) {
                        binding = ScrollActionBinding(
                            view as ScrollView,
                            aboutNorriRixLogo,
                            aboutNorriRixText,
                            currentAppVersion,
                            thirdPartyLibrariesCta
                        )
                        return binding
                    }
                }
            }
        }
        // getResourceName throws Resources.NotFoundException if the id has no resource entry.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Depends on inflateBinding having already set the lateinit binding; otherwise access
        // throws UninitializedPropertyAccessException.
        binding.currentAppVersion.text = getString(R.string.version, APP_VERSION)

        binding.thirdPartyLibrariesCta.clickWithDebounce { OpenThirdPartyLibrariesAction(this).invoke() }

        binding.aboutNorriRixText.text = LinkUtils.fromHtml(getString(R.string.about_boost_text))

    }

}
