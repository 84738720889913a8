/*
 * Failure branch of prefix text fetches: any failure yields an empty map.
 */
package app.cache.cms

import com.symetia.android.myt.services.repository.Failure

internal object ServiceFetchFailureHandler : Function1<Failure, Map<String, String>> {
    override fun invoke(p1: Failure): Map<String, String> {
        return emptyMap()
    }
}
