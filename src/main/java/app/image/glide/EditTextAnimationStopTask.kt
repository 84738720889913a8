/*
 * Runnable that marks the given edit text's animation as no longer running.
 */
package app.image.glide

import com.symetia.android.myt.views.SymetiaEditText

class EditTextAnimationStopTask(val symetiaEditText: SymetiaEditText) : Runnable {
    override fun run() {
        symetiaEditText.animationRunning = false
    }
}
