package app.cache.cms

import com.dalvevan.mobile.norririx.cms.StringMap
import com.symetia.android.myt.services.repository.Failure
import app.util.Either
import app.util.SingleEventLiveData

/**
 * Publishes fetched CMS text to the view model; a failure publishes an empty map instead.
 */
class CmsTextFetchCallback(private val viewModel: CmsViewModel) : Function1<Either<Failure, Any?>, Unit> {
    override fun invoke(p1: Either<Failure, Any?>) {
        (viewModel.cmsTextLiveData as SingleEventLiveData<Map<String, String>?>).value = p1.fold(ServiceFetchFailureHandler, MapPassthrough) as StringMap
    }
}
