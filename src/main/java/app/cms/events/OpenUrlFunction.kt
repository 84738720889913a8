/*
 * Opens a URL with an ACTION_VIEW intent bound to the browser that BrowserSelector picks. When no
 * browser is found, it opens the market details page for com.android.chrome instead.
 */
package app.cms.events

import android.content.Context
import android.content.Intent
import android.net.Uri
import net.openid.appauth.browser.AnyBrowserMatcher
import net.openid.appauth.browser.BrowserDescriptor
import net.openid.appauth.browser.BrowserSelector

class OpenUrlFunction(private val context: Context) : (String) -> Unit {
    override fun invoke(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        var packageNameString: String? = null
        val chromeCustomTagPackagesInfo: BrowserDescriptor? =
            BrowserSelector.select(context, AnyBrowserMatcher.INSTANCE)
        if (chromeCustomTagPackagesInfo != null)
            packageNameString = chromeCustomTagPackagesInfo.packageName
        // setPackage returns the same non-null intent, so run executes only when no package was
        // found, and in that case the URL itself is never opened.
        val activityIntent = packageNameString?.let { intent.setPackage(it) } ?: run {
            val uri =  Uri.parse(String.format("market://details?id=%s", "com.android.chrome"))
            val marketIntent = Intent(Intent.ACTION_VIEW, uri)
            marketIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            marketIntent
        }
        context.startActivity(activityIntent)
    }
}
