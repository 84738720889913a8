/*
 * On click, runs the wrapper's errorRefreshListener if it is set, and does nothing when it is
 * null. Only the wrapper is stored as a property, and the clicked view passed to onClick is not
 * read.
 */
package app.image.glide

import android.graphics.drawable.Drawable
import android.view.View
import com.symetia.android.myt.views.ProgressWrapperView

class ProgressWrapperClickListener(val wrapper: ProgressWrapperView, isNo: Boolean, colleagueName: String?, colleagueClickListener: View.OnClickListener?, colleagueRole: String?, colleagueStatus: String?, isAuthorisedUser: Boolean, colleagueAction: String?, listener: View.OnClickListener?, colleagueDrawable: Drawable?): View.OnClickListener {
  override fun onClick(v: View?) {
    wrapper.errorRefreshListener?.invoke()
  }
}
