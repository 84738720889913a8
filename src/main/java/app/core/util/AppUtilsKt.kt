/*
 * Utility extensions and top-level helpers shared across the app. They cover animated or
 * stack-clearing navigation, child-fragment transactions, masking of emails and numbers, cache-age
 * labels, and opening browsers or Custom Tabs for sign-in and deep links. They also handle account
 * switching, payment-method icons, sRGB-correct color blending, snackbar actions, profile-failure
 * dialogs, and saving and opening PDFs. navigateWithAnimAndDisableTouch depends on
 * navigateWithAnim returning normally after a failed navigation. loadCustomTab routes every URL
 * through handleDeepLinkUrl to a LogoutUrlHandler, and interpolateColor relies on the two transfer
 * functions below it. getPaymentMethodHolder mutates and returns the single shared DefaultHolder
 * object.
 */
@file:JvmName("AppUtilsKt")

package app.core.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager

import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsSession
import androidx.core.content.FileProvider
import androidx.core.content.edit
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController

import app.account.login.LoginViewModel
import app.account.store.UserAccountManager
import app.account.ui.AnonymousUnlinkedErrorFragment
import app.base.BaseFragment
import app.billing.payment.DefaultHolder
import app.cache.CacheableResponse
import app.cms.events.LogoutUrlHandler
import app.cms.events.PrefixedCallback
import app.cms.events.UserAgentProvider

import com.adobe.marketing.mobile.Identity
import com.dalvevan.mobile.norririx.R
import com.dalvevan.mobile.norririx.main.FullScreenActivity
import com.google.android.material.snackbar.Snackbar
import com.symetia.android.myt.services.repository.Failure

import java.io.File
import java.io.IOException
import java.util.Date

import net.openid.appauth.browser.AnyBrowserMatcher
import net.openid.appauth.browser.BrowserSelector
import okhttp3.ResponseBody

import kotlin.jvm.internal.Ref

import org.json.JSONObject

/**
 * Whether navigation happened is judged by the identity of the top back-stack entry.
 * navigateWithAnim catches the IllegalArgumentException for an unreachable destination and returns
 * normally, so a failed navigation leaves the same entry on top.
 */
fun Fragment.navigateWithAnimAndDisableTouch(destinationId: Int, bundle: Bundle? = null) {
    // FLAG_NOT_TOUCHABLE is cleared here only when the navigation does not happen; otherwise the
    // window ignores touches until other code clears it.
    activity?.window?.setFlags(
        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
    )
    val navController = findNavController()
    val previousEntry = navController.currentBackStackEntry
    navController.navigateWithAnim(destinationId, bundle)
    if (navController.currentBackStackEntry === previousEntry) {
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }
}

/*
 * Keeps the first character of the local part and of the domain name, masks the rest of both.
 */
fun String.maskEmail(): String {
    val atIndex = indexOf("@")
    var startIndex = atIndex + 2
    val endIndex = indexOf(".", atIndex)
    var masked = Regex("(?<=.{1}).(?=.*@)").replace(this, "*")
    while (startIndex < endIndex) {
        masked = masked.replaceRange(startIndex, startIndex + 1, "*").toString()
        startIndex++
    }
    return masked
}

/**
 * Slide animations are set for both forward and pop transitions. Single-top is off, so navigating
 * to the destination already shown pushes another copy. An IllegalArgumentException from navigate
 * is caught and dropped, so callers get no signal of failure except an unchanged back stack.
 */
fun NavController.navigateWithAnim(
    resId: Int,
    args: Bundle? = null,
) {
    try {
        val navOptions =
            NavOptions.Builder()
                .setLaunchSingleTop(false)
                .setEnterAnim(R.anim.slide_anim_in)
                .setExitAnim(R.anim.slide_anim_out)
                .setPopEnterAnim(R.anim.slide_pop_anim_in)
                .setPopExitAnim(R.anim.slide_pop_anim_out)
        navigate(resId, args, navOptions.build())
    } catch (iae: IllegalArgumentException) {
        iae.message
    }
}

/**
 * The back stack is popped up to and including R.id.navGraph before the destination is added, so
 * Back does not return to earlier screens of that graph. With animation disabled, every anim id is
 * -1, which NavOptions treats as no animation.
 */
fun NavController.navigateWithClearStack(
    resId: Int,
    args: Bundle? = null,
    enableAnimation: Boolean = false,
) {
    val enterAnimationRedID = if (enableAnimation) R.anim.slide_anim_in else -1
    val exitAnimationRedID = if (enableAnimation) R.anim.slide_anim_out else -1
    val enterPopAnimationRedID = if (enableAnimation) R.anim.slide_pop_anim_in else -1
    val exitPopAnimationRedID = if (enableAnimation) R.anim.slide_pop_anim_out else -1

    val navOptions =
        NavOptions.Builder()
            .setLaunchSingleTop(true)
            .setPopUpTo(
                R.id.navGraph,
                true,
            )
            .setEnterAnim(enterAnimationRedID)
            .setExitAnim(exitAnimationRedID)
            .setPopEnterAnim(enterPopAnimationRedID)
            .setPopExitAnim(exitPopAnimationRedID)
            .build()
    navigate(resId, args, navOptions)
}

/**
 * The tag is the fragment's simple class name, so two instances of the same class share one tag.
 * commitAllowingStateLoss lets this run after state is saved, at the cost of losing the change if
 * that state is later restored. executePendingTransactions runs the commit at once, so the
 * fragment is attached when this returns.
 */
fun Fragment.replaceFragment(fragment: BaseFragment) {
    // Skipped entirely when findFragmentByTag yields a fragment for this tag, so repeating the call
    // with the same tag adds nothing.
    if (childFragmentManager.findFragmentByTag(fragment.javaClass.simpleName) == null) {
        val transaction = childFragmentManager.beginTransaction()
        childFragmentManager.findFragmentByTag(fragment.javaClass.simpleName)?.let { transaction.remove(it) }
        transaction.replace(R.id.fragmentContainer, fragment, fragment.javaClass.simpleName)
        transaction.commitAllowingStateLoss()
        childFragmentManager.executePendingTransactions()
    }
}

/**
 * open method to show this fragment in the given container and add it to the back stack
 */
fun Fragment.open(
    containerId: Int,
    fragmentManager: FragmentManager,
    shouldAnimate: Boolean = false,
) {
    // This fragment replaces whatever occupies containerId, and the replace is recorded on the
    // back stack so Back reverses it. Plain commit() throws IllegalStateException if the manager
    // has already saved its state. executePendingTransactions makes the change synchronous.
    val transaction = fragmentManager.beginTransaction()
    if (shouldAnimate) {
        // Open animations, then the ones for going back from the fragment
        transaction.setCustomAnimations(
            R.anim.slide_anim_in,
            R.anim.slide_anim_out,
            R.anim.slide_pop_anim_in,
            R.anim.slide_pop_anim_out,
        )
    }
    transaction.replace(containerId, this@open, null)
    transaction.addToBackStack(null)
    transaction.commit()
    fragmentManager.executePendingTransactions()
}

/**
 * isNull is true both for a missing key and for a JSON null, and either gives default; without
 * this check optString would return the text "null" for a JSON null. Non-string values are
 * converted to text, so {"n":5} with key "n" gives "5".
 */
fun optStringOrDefault(json: JSONObject, key: String, default: String?): String? {
    return if (json.isNull(key)) default else json.optString(key, default)
}

/**
 * Age is measured in milliseconds from dateCreatedTimeStamp to now, then bucketed by integer
 * division. For example, 150000 gives 2 minutes, 7200000 gives 2 hours and 90000000 gives 1 day. A
 * timestamp in the future yields a negative difference, which falls into "just now".
 */
fun CacheableResponse.getServiceLastUpdatedText(context: Context): String {
    val timeDiff = Date().time - dateCreatedTimeStamp
    return if (isShortCacheData || timeDiff < 60000L) {
        context.getString(R.string.last_updated_just_now)
    } else if (60000L <= timeDiff && 3600000L > timeDiff) {
        val minutes = timeDiff / 60000L
        context.resources.getQuantityString(
            R.plurals.last_updated_minutes_text,
            minutes.toInt(),
            minutes,
        )
    } else if (3600000L <= timeDiff && 86400000L > timeDiff) {
        val hours = timeDiff / 3600000L
        context.resources.getQuantityString(
            R.plurals.last_updated_hours_text,
            hours.toInt(),
            hours,
        )
    } else {
        val days = timeDiff / 86400000L
        context.resources.getQuantityString(
            R.plurals.last_updated_days_text,
            days.toInt(),
            days,
        )
    }
}

/*
 * Removes the given key from these preferences.
 */
fun SharedPreferences.remove(key: String) {
    // core-ktx edit applies the change asynchronously unless commit is requested.
    edit { remove(key) }
}

/**
 * Destination and data travel as intent extras, and the result comes back to this activity's
 * onActivityResult with requestCode.
 */
fun Activity.startFullScreenActivityForResult(destinationId: Int, requestCode: Int, customData: String? = null) {
    with(Intent(this, FullScreenActivity::class.java)) {
        putExtra("param_data", customData)
        putExtra("DESTINATION_ID", destinationId)
        startActivityForResult(this, requestCode)
    }
}

/**
 * This method is used to store last SSO user signed in name and login time and open Browser
 * @param context / FragmentActivity context
 * @param userAccountManager / UserAccountManager to get username
 * @param preferences / Sharepreference to store/save data
 * @param intent  Implicit Intent
 * @param requestCode Request Code
 */
fun saveSsoLoginAndOpenBrowser(context: Context, userAccountManager: UserAccountManager, preferences: SharedPreferences, intent: Intent, requestCode: Int) {
    // The user name is written only when non-null, so a null keeps the previously stored name. The
    // login time is overwritten on every call.
    val loginUserName = userAccountManager.getUserName()
    loginUserName?.let {
        preferences.edit {
            putString("LAST_SSO_USER_NAME_KEY", loginUserName)
        }
    }
    val currentLoginTime = System.currentTimeMillis()
    preferences.edit {
        putLong("LAST_SSO_USER_LOGIN_TIME_KEY", currentLoginTime)
    }
    // AppAuth's BrowserSelector looks for an installed browser and yields null when none is found.
    val browserPackageInfo = BrowserSelector.select(context, AnyBrowserMatcher.INSTANCE)
    var customTabsIntent: Intent?
    val packageName = browserPackageInfo?.packageName

    customTabsIntent = if (packageName == null) {
        null
    } else {
        // The caller's intent object itself gets the browser package set on it, not a copy.
        intent.apply { setPackage(packageName) }
    }

    if (customTabsIntent == null) {
        // With no browser available, a Play Store link for Chrome is opened instead, in a new
        // task.
        customTabsIntent = Intent(Intent.ACTION_VIEW, Uri.parse(String.format("market://details?id=%s", "com.android.chrome")))
        customTabsIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    }

    // A request code can only be honoured when started from an Activity; other contexts use plain
    // startActivity.
    if (context is Activity) {
        context.startActivityForResult(customTabsIntent, requestCode)
    } else {
        context.startActivity(customTabsIntent)
    }
}

fun Fragment.loadCustomTab(userManager: UserAccountManager, preferences: SharedPreferences, propertyUtil: UserAgentProvider, url: String, requestCode: Int = 0) {
    // The fragment must be attached, since activity!! throws otherwise. newTask is passed as
    // false, so handleDeepLinkUrl hands a non-empty URL straight to the handler.
    activity!!.loadCustomTab(userManager, preferences, propertyUtil, url, requestCode, false)
}

fun Context.loadCustomTab(userManager: UserAccountManager, preferences: SharedPreferences, propertyUtil: UserAgentProvider, url: String, requestCode: Int = 0, newTask: Boolean = true) {
    // newTask defaults to true here, so unless the URL carries a launch token it goes through the
    // Identity URL-variable path before reaching LogoutUrlHandler.
    handleDeepLinkUrl(url, newTask, LogoutUrlHandler(this, userManager, preferences, propertyUtil, requestCode))
}

/**
 * An empty URL does nothing, and a launch-token URL is passed through unchanged. Otherwise newTask
 * chooses between adding Identity URL variables and passing the URL through as is.
 */
fun handleDeepLinkUrl(url: String, newTask: Boolean, onReady: (String) -> Unit) {

    fun customTabsNotAvailable() {
        val checkoutUrl = Ref.ObjectRef<String>()
        checkoutUrl.element = url
        val fragment = Ref.ObjectRef<String>()
        fragment.element = ""
        if (url.contains("#")) {
            with(url.split("#")) {
                checkoutUrl.element = this[0]
                fragment.element = this[1]
            }
        }
        val oldChar = if (Uri.parse(checkoutUrl.element).query != null) "%s&%s" else "%s?%s"
        Identity.getUrlVariables(PrefixedCallback<String>(oldChar, checkoutUrl, fragment, onReady))
    }

    when {
        url.isNotEmpty() -> when {
            url.contains("launch?launchToken") -> {
                onReady(url)
            }
            newTask -> {
                customTabsNotAvailable()
            }
            else -> {
                onReady(url)
            }
        }
    }
}

fun buildCustomTabIntent(context: Context, url: String, newTask: Boolean = false, customTabsSession: CustomTabsSession? = null): Intent {
    // A session's package, binder and id extras are set by the Custom Tabs builder.
    val intent = customTabsSession?.let { CustomTabsIntent.Builder(it).build().intent } ?: Intent(Intent.ACTION_VIEW)
    // ORing with -0x1000000 sets the top (alpha) byte to 0xFF, so the toolbar color is always
    // opaque.
    val toolbarColor = context.getColor(R.color.vanta) or -0x1000000
    // Custom Tabs treats a VIEW intent as a tab request only when the session extra is present,
    // even with a null binder, so it is added when no session supplied one.
    if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
        val extras = Bundle()
        extras.putBinder("android.support.customtabs.extra.SESSION", null)
        intent.putExtras(extras)
    }
    intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true)
    val extras = Bundle()
    extras.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor)
    intent.putExtras(extras)
    intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0)
    intent.data = Uri.parse(url)
    if (newTask)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
    return intent
}

fun canResolveSingleActivity(context: Context, intent: Intent?): Boolean {
    // intent!! throws for a null intent.
    val resolveInfoList = context.packageManager.queryIntentActivities(intent!!, 0)
    // True only for exactly one match; zero or several matching activities give false.
    return resolveInfoList != null && resolveInfoList.size == 1
}

fun Int.isEven(): Boolean {
    // Kotlin's % keeps the dividend's sign, so -4 gives 0 (even) and -3 gives -1 (not even).
    return this % 2 == 0
}

/*
 * Signs out the current account (revoking its refresh token, if any) and deletes it, then makes
 * the next account (if any) the current one.
 */
fun handleUserAccountSwitch(userAccountManager: UserAccountManager, loginViewModel: LoginViewModel) {
    userAccountManager.accountAndProfiles?.let { current ->
        val authState = current.userAccount.authState
        // The current account is signed out before it is replaced; the next account may be null,
        // which clears the current one.
        if (authState != null && authState.refreshToken != null) {
            loginViewModel.logout(current.userAccount)
        }
        loginViewModel.deleteUserAccounts(listOf(current.userAccount))
    }
    val nextAccount = userAccountManager.secondaryAccountAndProfiles
    userAccountManager.accountAndProfiles = nextAccount
    if (nextAccount != null) {
        loginViewModel.switchUserAccount(nextAccount.userAccount)
    }
}

fun getPaymentMethodHolder(paymentMethod: String, cardType: String, context: Context): DefaultHolder {
    // Matching is exact and case-sensitive. The three card labels look at cardType, where an
    // unknown type falls back to a generic card icon, and any other method gets the generic
    // payment icon.
    when (paymentMethod) {
        "PAYPAL" -> {
            DefaultHolder.icon = R.drawable.ic_pay_pal
            DefaultHolder.title = context.getString(R.string.paypal)
        }
        "GOOGLE_PAY" -> {
            DefaultHolder.icon = R.drawable.ic_google_pay
            DefaultHolder.title = context.getString(R.string.google_pay)
        }
        "MASTER_PASS" -> {
            DefaultHolder.icon = R.drawable.ic_masterpass
            DefaultHolder.title = context.getString(R.string.masterpass)
        }
        "APPLE_PAY" -> {
            DefaultHolder.icon = R.drawable.ic_apple_pay
            DefaultHolder.title = context.getString(R.string.apple_pay)
        }
        "VISA_CHECKOUT" -> {
            DefaultHolder.icon = R.drawable.ic_visa_checkout
            DefaultHolder.title = context.getString(R.string.visa_checkout)
        }
        "Bank Account" -> {
            DefaultHolder.icon = R.drawable.ic_bank_transfer
            DefaultHolder.title = context.getString(R.string.bank_account)
        }
        "Debit Card", "Credit Card", "CREDIT_CARD" -> when (cardType) {
            "VISA" -> {
                DefaultHolder.icon = R.drawable.ic_visa
                DefaultHolder.title = context.getString(R.string.visa_card)
            }
            "MASTER_CARD" -> {
                DefaultHolder.icon = R.drawable.ic_master_card
                DefaultHolder.title = context.getString(R.string.master_card)
            }
            else -> {
                DefaultHolder.icon = R.drawable.ic_credit_card
                DefaultHolder.title = context.getString(R.string.no_payment_card)
            }
        }
        else -> {
            DefaultHolder.icon = R.drawable.ic_generic_payment_type
            DefaultHolder.title = context.getString(R.string.no_payment_type)
        }
    }
    // The same DefaultHolder object is returned each time, so a reference kept from an earlier
    // call shows the values from the latest call.
    return DefaultHolder
}

// Utils Common APK

/*
 * This method is used for animate view color.
 */
fun interpolateColor(fraction: Float, startColor: Int, endColor: Int): Int {
    when {
        startColor == endColor -> {
            // Equal colors return early, so fraction is ignored in that case.
            return startColor
        }
        else -> {
            // Each ARGB byte is scaled to 0..1. Alpha is blended directly, while RGB is blended
            // after conversion to linear light.
            val startA: Float = ((startColor shr 24) and 0xff) / 255.0f
            val startR: Float = ((startColor shr 16) and 0xff) / 255.0f
            val startG: Float = ((startColor shr 8) and 0xff) / 255.0f
            val startB: Float = ((startColor shr 0) and 0xff) / 255.0f

            val endA: Float = ((endColor shr 24) and 0xff) / 255.0f
            val endR: Float = ((endColor shr 16) and 0xff) / 255.0f
            val endG: Float = ((endColor shr 8) and 0xff) / 255.0f
            val endB: Float = ((endColor shr 0) and 0xff) / 255.0f

            // convert from sRGB to linear
            val startR2: Float = srgbToLinear(startR)
            val startG2: Float = srgbToLinear(startG)
            val startB2: Float = srgbToLinear(startB)

            val endR2: Float = srgbToLinear(endR)
            val endG2: Float = srgbToLinear(endG)
            val endB2: Float = srgbToLinear(endB)

            // compute the interpolated color in linear space
            val a: Float = startA + fraction * (endA - startA)
            val r: Float = startR2 + fraction * (endR2 - startR2)
            val g: Float = startG2 + fraction * (endG2 - startG2)
            val b: Float = startB2 + fraction * (endB2 - startB2)

            // convert back to sRGB in the [0..255] range
            val a2 = a * 255.0f
            val r2: Float = linearToSrgb(r) * 255.0f
            val g2: Float = linearToSrgb(g) * 255.0f
            val b2: Float = linearToSrgb(b) * 255.0f

            // Values are not clamped, so fraction must stay within 0..1 or a channel can overflow
            // into its neighbour's bits. Blending opaque black and white at 0.5 gives linear 0.5,
            // which converts to about 0.735 sRGB and rounds to 188, so the result is 0xFFBCBCBC.
            return Math.round(a2) shl 24 or (Math.round(r2) shl 16) or
                    (Math.round(g2) shl 8) or Math.round(b2)
        }
    }
}

/*
 * Convenience method to convert SRGB value to linear SRGB.
 */
fun srgbToLinear(c: Float): Float {
    // Input is expected in 0..1. Values up to 0.04045 use the linear segment, and above that the
    // 2.4 power curve applies, so 0.5 maps to about 0.214.
    return when {
        c <= 0.04045f -> { c / 12.92f }
        else -> { Math.pow(((c + 0.055f) / 1.055f).toDouble(), 2.4f.toDouble()).toFloat() }
    }
}

/*
 * Convenience method to convert linear SRGB value to SRGB.
 */
fun linearToSrgb(c: Float): Float {
    // This is the inverse of srgbToLinear, with the linear segment up to 0.0031308, so 0.214 maps
    // back to about 0.5.
    return when {
        c <= 0.0031308f -> { c * 12.92f }
        else -> { (1.055f * Math.pow(c.toDouble(), (1.0f / 2.4f).toDouble()) - 0.055f).toFloat() }
    }
}

fun Snackbar.action(
    action: String,
    actionTextColor: Int? = null,
    listener: (View) -> Unit,
) {
    // An empty action hides the button and removes its listener; a click runs the listener, then dismisses.
    setAction(action, View.OnClickListener(listener))
    // A null color leaves the snackbar's existing action color.
    actionTextColor?.let { textColor ->
        setActionTextColor(textColor)
    }
}

fun Fragment.handleUserProfileFailure(failure: Failure, genericErrorHandler: () -> Unit) {
    // Only the first service error is examined; every other failure type falls through to
    // genericErrorHandler.
    if (failure is Failure.ServerError && failure.serviceErrors.isNotEmpty()) {
        val serviceError = failure.serviceErrors[0]
        when {
            serviceError.code == 404 && serviceError.message == "User is Anonymous or Unlinked"
                    || serviceError.code == 1009 -> {
                val errorDialog = AnonymousUnlinkedErrorFragment()
                val arguments = Bundle()
                arguments.putInt("param_error_code", serviceError.code)
                errorDialog.arguments = arguments
                // parentFragmentManager throws when the fragment is not attached. The return skips
                // the generic handler.
                errorDialog.show(
                    parentFragmentManager,
                    "anonymous_or_unlinked_user_error_dialog",
                )
                return
            }
        }
    }
    genericErrorHandler()
}

/*
 * Replaces every character but the last [visibleCount] with '*', e.g. "12345678" and 4 give "****5678". Null gives "".
 */
fun maskAllButLast(text: String?, visibleCount: Int): String {
    val value = text.orEmpty()
    // visibleCount must be zero or more; a count at or above the length leaves the text unmasked.
    val masked = (value.length - visibleCount).coerceAtLeast(0)
    return "*".repeat(masked) + value.substring(masked)
}

/*
 * The non-null elements, in order.
 */
fun <T : Any> Array<out T?>.toNonNullList(): List<T> = filterNotNull()

/*
 * Writes the whole body to [file], replacing what was there.
 */
@Throws(IOException::class)
fun savePdf(file: File, body: ResponseBody) {
    // use closes both streams even when copying fails, and the IOException reaches the caller,
    // possibly leaving a partly written file.
    body.byteStream().use { input -> file.outputStream().use { input.copyTo(it) } }
}

/*
 * Opens [file] in a PDF viewer through the app's FileProvider; nothing happens when no app handles PDFs.
 */
fun openPdf(context: Context, file: File) {
    // The authority must match a FileProvider declared with this package name plus ".provider". A
    // file outside its configured paths throws here, outside the try, so the exception reaches the
    // caller.
    val uri = FileProvider.getUriForFile(context, context.packageName + ".provider", file)
    try {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(uri, "application/pdf")
        // The read grant lets the viewer open the content URI, and NEW_TASK permits starting from
        // a non-Activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
    }
}
