/*
 * Turns any failed service-message fetch into an empty list, so the message LiveData receives an
 * empty value.
 */
package app.cache.cms

import com.symetia.android.myt.services.model.ServiceMessage
import com.symetia.android.myt.services.repository.Failure

internal object EmptyServiceMessagesHandler : Function1<Failure, List<ServiceMessage>> {
    override fun invoke(p1: Failure): List<ServiceMessage> {
        return emptyList()
    }
}
