/*
 * Runnable that sets the edit text's animationRunning flag to false when run.
 */
package app.image.glide

import com.symetia.android.myt.views.SymetiaEditText

class EditTextAnimationResetTask(val symetiaEditText: SymetiaEditText) : Runnable {
    override fun run() {
        symetiaEditText.animationRunning = false
    }
}
