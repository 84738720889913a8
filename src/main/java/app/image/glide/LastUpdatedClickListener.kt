/*
 * On click, marks the status view as refreshing, announces the updating string to accessibility
 * services, and then calls the view's refresh handler, in that order.
 */
package app.image.glide

import android.content.Context
import android.view.View
import com.dalvevan.mobile.norririx.R
import com.symetia.android.myt.views.LastUpdatedStatusView

class LastUpdatedClickListener(val statusView: LastUpdatedStatusView, val context: Context): View.OnClickListener {
  override fun onClick(v: View?) {
    statusView.setRefreshing(true)
    statusView.announceForAccessibility(context.getString(R.string.updating))
    statusView.onRefreshClick()
  }
}
