/*
 * On click, puts the panel into its loading state first and then calls the panel's refresh
 * handler.
 */
package app.image.glide

import android.view.View
import com.symetia.android.myt.views.InlinePanelRefreshView

class InlinePanelRefreshClickListener(val panel: InlinePanelRefreshView): View.OnClickListener {
  override fun onClick(v: View?) {
    panel.setLoading(true)
    panel.onRefreshClick()
  }
}
