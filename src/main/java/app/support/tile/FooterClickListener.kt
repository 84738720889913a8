/*
 * Click listener for the support footer button, holding the footer item bound to it.
 */
package app.support.tile

import android.content.res.Resources
import android.view.View

class FooterClickListener(val footerItem: SupportDataItem.Footer, resources: Resources):
    View.OnClickListener {
  override fun onClick(v: View?) {

  }
}
