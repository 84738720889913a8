/*
 * Adapts a Kotlin lambda to View.OnClickListener and passes the clicked view to it.
 */
package app.cms.events

import android.view.View

class FunctionClickListener(private val onClickAction: (View) -> Unit) :  View.OnClickListener{
    override fun onClick(view: View) { onClickAction(view) }
}
