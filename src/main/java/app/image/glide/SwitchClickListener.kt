/*
 * Click listener that reports the switch's current checked state to the view's
 * onCheckedChangeListener.
 */
package app.image.glide

import android.view.View
import app.ui.binding.SwitchTextBinding
import com.symetia.android.myt.views.TitleSubTitleWithSwitchView

class SwitchClickListener(
    val binding: SwitchTextBinding,
    val titleSubTitleWithSwitchView: TitleSubTitleWithSwitchView,
    rightSwitch: Boolean,
    rightIcon: Boolean
) :
    View.OnClickListener {
    override fun onClick(view: View) {
        val function1 = titleSubTitleWithSwitchView.onCheckedChangeListener
        // The state is read from switchView at click time; with no listener set, the click does
        // nothing.
        function1?.let { it(binding.switchView.isChecked) }
    }

}
