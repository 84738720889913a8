/*
 * Click listener that forwards a view click to the card template's onButtonClickListener.
 */
package app.image.glide

import android.view.View
import app.ui.binding.ActionRowBinding
import com.symetia.android.myt.views.BasicMYTCardViewTemplate

class CardButtonClickListener(
    actionRowObject: ActionRowBinding,
    basicMYTCardViewTemplate: BasicMYTCardViewTemplate,
    label: String,
    secondary: Int
) : View.OnClickListener {

    val basicMYTCardViewTemplate: BasicMYTCardViewTemplate

    init {
        this.basicMYTCardViewTemplate = basicMYTCardViewTemplate
    }

    public override fun onClick(view: View) {
        // The callback is read at click time, so one set on the template after this listener was
        // made still runs; a null callback makes the click do nothing.
        val function0 = basicMYTCardViewTemplate.onButtonClickListener
        function0?.invoke()
    }
}
