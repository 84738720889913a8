package app.core

import android.content.Context
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import app.image.glide.applyColor
import app.image.glide.applyDevicePadding
import app.image.glide.hide
import app.image.glide.isFontScaleAtLeast
import app.image.glide.isTablet
import app.image.glide.show
import java.util.Collections
import kotlinx.coroutines.Job

/**
 * Small helpers shared by models, views and view models.
 */
object AppUtils {

    fun isNotNullOrEmpty(collection: Collection<*>?): Boolean = !collection.isNullOrEmpty()

    /** The URL without its http:// or https:// scheme and surrounding blanks; null when nothing is left. */
    fun normalizeUrl(url: String): String? =
        url.trim().removePrefix("https://").removePrefix("http://").takeIf { it.isNotEmpty() }

    /** For members that a Parceler declares but this class never uses. */
    fun unsupported(caller: Any): Nothing =
        throw UnsupportedOperationException("Not supported by ${caller.javaClass.name}")

    fun contains(values: Array<out Any?>, value: Any?): Boolean = values.contains(value)

    fun <T> createLazy(initializer: () -> T): Lazy<T> = lazy(initializer)

    /** A new coroutine Job, active until cancelled. */
    fun createJob(): Job = Job()

    /** The value itself; throws NullPointerException with [message] when it is null. */
    fun <T> requireNonNull(value: T?, message: Any): T = value ?: throw NullPointerException(message.toString())

    /** The text itself; throws IllegalArgumentException with [message] when it is null or empty. */
    fun requireNotEmpty(value: String?, message: Any): String {
        require(!value.isNullOrEmpty()) { message.toString() }
        return value!!
    }

    /**
     * A read-only copy of the extra request parameters; throws IllegalArgumentException for a null key or value
     * and for a parameter that the request already sets itself ([builtInParams]). Null gives an empty map.
     */
    fun checkAdditionalParameters(params: Map<String, String?>?, builtInParams: Set<String>): Map<String, String> {
        if (params == null) return Collections.emptyMap()
        val checked = LinkedHashMap<String, String>()
        for ((key, value) in params) {
            requireNonNull(key, "additional parameter keys cannot be null")
            requireNonNull(value, "additional parameter values cannot be null")
            require(!builtInParams.contains(key)) {
                "Parameter $key is directly supported via the authorization request builder, use the builder method instead"
            }
            checked[key] = value!!
        }
        return Collections.unmodifiableMap(checked)
    }

    fun show(view: View) = view.show()

    fun visible(view: View) = view.show()

    fun hide(view: View) = view.hide()

    fun gone(view: View) = view.hide()

    /** Sets [visibility] (View.VISIBLE, INVISIBLE or GONE). */
    fun setVisibility(view: View, visibility: Int) {
        view.visibility = visibility
    }

    fun setViewVisibility(view: View, visibility: Int) = setVisibility(view, visibility)

    /** Sets all four margins; does nothing while the view has no margin layout params. */
    fun setMargins(view: View, left: Int, top: Int, right: Int, bottom: Int) {
        (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            it.setMargins(left, top, right, bottom)
            view.requestLayout()
        }
    }

    fun setViewMargins(view: View, left: Int, top: Int, right: Int, bottom: Int) = setMargins(view, left, top, right, bottom)

    fun setColor(view: View, color: Int) = view.applyColor(color)

    fun setLineColor(view: View, color: Int) = view.applyColor(color)

    fun setDynamicPadding(view: View, dynamicPadding: Boolean, padding: Int) = applyDevicePadding(view, dynamicPadding, padding)

    fun applyDynamicPadding(view: View, dynamicPadding: Boolean, padding: Int) = applyDevicePadding(view, dynamicPadding, padding)

    /** True when the user's font scale is [scale] or larger. */
    fun isLargeScale(resources: Resources, scale: Float): Boolean = isFontScaleAtLeast(resources, scale)

    /** True when the screen's density factor is exactly [density] (1.5 for hdpi). */
    fun isScreenDensity(resources: Resources, density: Float): Boolean = resources.displayMetrics.density == density

    fun isLargeScreen(context: Context): Boolean = context.isTablet()
}
