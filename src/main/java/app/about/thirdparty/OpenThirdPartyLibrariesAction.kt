/*
 * Navigates from the about fragment to the third-party libraries destination with the animated
 * navigation helper when invoked as a no-argument function.
 */
package app.about.thirdparty

import androidx.navigation.fragment.findNavController
import app.core.util.navigateWithAnim
import com.dalvevan.mobile.norririx.R
import com.dalvevan.mobile.norririx.about.AboutNorriRixFragment

class OpenThirdPartyLibrariesAction(private val fragment: AboutNorriRixFragment):()->Unit{
    override fun invoke() {
        fragment.findNavController().navigateWithAnim(R.id.thirdPartyLibrariesDest)
    }
}
