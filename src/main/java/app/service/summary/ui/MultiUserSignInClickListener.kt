/*
 * Routes every click to the summary fragment's account picker, whatever view was clicked.
 */
package app.service.summary.ui

import android.view.View

class MultiUserSignInClickListener(private val summaryFragment: ServiceSummaryFragment2) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        summaryFragment.showAccountPicker()
    }

}
