/*
 * Holds link and text helpers for views: HTML parsing chosen by SDK level, a pressed-state color
 * list, hiding and showing views, opening URLs and setting link text. openLinkInBrowser adds a
 * scheme when one is missing. It then starts a chooser that leaves out this app's main activity,
 * and falls back to a store link if nothing can handle the chooser. setLinkText ties a TextView's
 * visibility to whether its text is blank.
 */
package app.ui.click

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.view.View
import android.widget.TextView
import app.image.glide.hide
import app.image.glide.show
import com.dalvevan.mobile.norririx.R
import com.symetia.android.myt.views.ClickableTextView
import java.util.regex.Pattern

object LinkUtils {

    val TAG = LinkUtils::class.java.simpleName

    // This pattern matched HTTP/HTTPs links
    val urlPattern: Pattern = Pattern.compile("([Hh][tT][tT][pP][sS]?:\\/\\/[^ ,'\">\\]\\)]*[^\\. ,'\">\\]\\)])")

    /**
     * Matches www, then any one character, then URL characters; the match cannot end on a dot,
     * comma, semicolon, colon, question mark or exclamation mark.
     */
    val wwwPattern: Pattern = Pattern.compile("[Ww][Ww][Ww].[-a-zA-Z0-9+&@#/%?=~_|!:,.;]*[-a-zA-Z0-9+&@#/%=~_|]")

    /**
     * Legacy mode on N and later keeps the same parsing as the one-argument call used on older
     * versions.
     */
    fun fromHtml(stringValue: String): Spanned {
        return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            Html.fromHtml(stringValue, Html.FROM_HTML_MODE_LEGACY)
        } else {
            @Suppress("DEPRECATION")
            Html.fromHtml(stringValue)
        }
    }

    /**
     * The first matching state set wins, so the pressed entry must come before the empty set,
     * which matches every state; both map to white here.
     */
    fun pressedColorStateList(): ColorStateList {
        // Created array of arrays that represent `states` in ColorStateList
        val states = arrayOf(
            intArrayOf(android.R.attr.state_pressed), // pressed
            intArrayOf() // default
        )
        val myColor = Color.WHITE
        // Created corresponding int array of colors
        val colors = intArrayOf(myColor, myColor)

        return ColorStateList(states, colors)
    }

    /**
     * Each view gets hide() or show() in argument order, and an empty call does nothing.
     */
    fun disableViews(vararg views: View) = views.forEach { it.hide() }
    fun enableViews(vararg views: View) = views.forEach { it.show() }

    fun openLinkInBrowser(context: Context, url: String) {
        val link: String = if (url.startsWith("http://", true) or url.startsWith("https://", true)) {
            url
        } else {
            "http://$url"
        }
        val uri: Uri = Uri.parse(link)

        val openInBrowsers = Intent(Intent.ACTION_VIEW, uri)
        val notOpenInMyt = Intent.createChooser(openInBrowsers, context.getString(R.string.open_with))
        // NEW_TASK lets this start from a non-activity context such as the application context.
        notOpenInMyt.flags = Intent.FLAG_ACTIVITY_NEW_TASK

        // Keep this app's own main activity out of the chooser
        val excludingComponents = arrayOfNulls<ComponentName>(1)

        // The array has one slot, so this loop fills only that slot.
        for (i in excludingComponents.indices) {
            excludingComponents[i] = ComponentName(context.applicationInfo.packageName,
                "com.dalvevan.mobile.norririx.main.MainActivity")
        }

        notOpenInMyt.putExtra(Intent.EXTRA_EXCLUDE_COMPONENTS, excludingComponents)

        try {
            context.startActivity(notOpenInMyt)
        } catch (e: ActivityNotFoundException) {
            // The chooser is retried once with its data set to a store page for
            // com.android.chrome.
            val uriPlayStore = String.format("market://details?id=%s", "com.android.chrome")
            notOpenInMyt.data = Uri.parse(uriPlayStore)
            context.startActivity(notOpenInMyt)
        }
    }

    /**
     * Blank text sets the view to GONE and keeps its old text. Otherwise the text is set, through
     * setClickableText only when tv is a ClickableTextView and withLinks is true.
     */
    fun setLinkText(tv: TextView, text: CharSequence, withLinks: Boolean) {
        if (!text.isBlank()) {
            if (tv is ClickableTextView && withLinks) {
                tv.setClickableText(text)
            } else {
                tv.text = text
            }
        }
        tv.visibility = if (text.isBlank()) View.GONE else View.VISIBLE
    }
}
