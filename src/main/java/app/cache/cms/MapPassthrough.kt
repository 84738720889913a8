/*
 * Success branch of prefix fetches: casts the value to Map, and null or a non-map throws.
 */
package app.cache.cms

internal object MapPassthrough : Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any = p1 as Map<*, *>
}
