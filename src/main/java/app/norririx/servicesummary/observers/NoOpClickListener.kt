/*
 * Click listener that does nothing; one shared instance serves every view.
 */
package app.norririx.servicesummary.observers

import android.view.View

object NoOpClickListener : View.OnClickListener {
    override fun onClick(view: View?) {}
}
