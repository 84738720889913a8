/*
 * Function object that, when invoked, runs the listener given to its constructor; that listener is
 * the only argument it keeps.
 */
package app.image.glide

import app.ui.binding.InfoPanelsBinding
import com.symetia.android.myt.views.MessageType
import com.symetia.android.myt.views.TitleSubtitleWithLeftRightImageView

class CallbackLambda(
    infoPanelsBinding: InfoPanelsBinding,
    myAccountCardView: TitleSubtitleWithLeftRightImageView?,
    preferenceKey: String?,
    preferenceKey2: String?,
    showLeftImage: Boolean,
    showRightImage: Boolean,
    val listener: () -> Unit,
    type: MessageType?
) : () -> Unit {

    override fun invoke() {
        listener.invoke()
    }

}
