/*
 * Adjusts the form header's spacing as the app bar scrolls: fully collapsed gives the step
 * indicator and title tighter margins, fully expanded gives them wider ones, and offsets in
 * between match neither branch, so the margins stay as last set.
 */
package app.form

import com.google.android.material.appbar.AppBarLayout
import com.dalvevan.mobile.norririx.R
import kotlin.math.abs

class AppBarOffsetListener(val formFragment: FormBaseFragment) : AppBarLayout.OnOffsetChangedListener {

    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        val offset = abs(verticalOffset)
        // This fires on every offset change, so it relies on the setters returning early when the
        // margin is unchanged.
        if (offset == appBarLayout!!.totalScrollRange) {
            FormBaseFragment.setStepIndicatorTopMargin(formFragment, R.dimen.spacing2x)
            FormBaseFragment.setTitleBottomMargin(formFragment, R.dimen.spacing2x)
        } else if (verticalOffset == 0) {
            FormBaseFragment.setStepIndicatorTopMargin(formFragment, R.dimen.spacing4x)
            FormBaseFragment.setTitleBottomMargin(formFragment, R.dimen.spacing3x)
        }
    }
}
