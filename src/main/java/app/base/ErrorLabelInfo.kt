/*
 * Optional error label content: texts, an image description, an Int animation file defaulting to
 * 0, and an icon.
 */
package app.base

import android.graphics.drawable.Drawable

data class ErrorLabelInfo(
    val errorTitle: String? = null,
    val errorPrimaryMessage: String? = null,
    val errorSecondaryMessage: String? = null,
    val errorTertiaryMessage: String? = null,
    val errorImageContentDescription: String? = null,
    val errorAnimationFile: Int = 0,
    val errorIconDrawable: Drawable? = null

)
