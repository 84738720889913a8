/*
 * On click, reads the checked state of the bound SwitchCompat and passes it to the view's
 * checked-change callback, if that callback is set.
 */
package app.image.glide

import android.view.View
import com.symetia.android.myt.views.SwitchWithSubTitleView

class SwitchWithSubTitleClickListener(val switchView: SwitchWithSubTitleView): View.OnClickListener {
   override fun onClick(view: View?) {
      switchView.onCheckedChangeListener?.invoke(switchView.binding.switchCompatView.isChecked)
   }
}
