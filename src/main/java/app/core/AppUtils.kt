package app.core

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
}
