/*
 * Wraps a text map; getValue throws NoSuchElementException for an absent key.
 */
package app.cache.cms

class CmsTextMap(val cmsContents: Map<String, String>) {
    fun getValue(key: String): String = cmsContents.getValue(key)
}
