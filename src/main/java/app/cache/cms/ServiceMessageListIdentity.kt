/*
 * Casts a successful service-message result to List; null or a non-list throws.
 */
package app.cache.cms

internal object ServiceMessageListIdentity : Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any = p1 as List<*>
}
